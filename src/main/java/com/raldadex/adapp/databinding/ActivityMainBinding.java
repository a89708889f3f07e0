/*
 * Holds typed references to the views of the activity_main layout: a LinearLayout root with an app
 * bar, a bottom bar, a fragment container, and five navigation entries (callshow, editor, home,
 * mine, ringtone). Each entry has a LinearLayout, an ImageView and a TextView. inflate creates the
 * tree and delegates to bind. bind resolves all eighteen ids in declaration order and fails on the
 * first one it cannot find, so a successful binding has every field set. The fields are final, so
 * one binding always refers to a single inflated tree.
 */
package com.raldadex.adapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldadex.adapp.R;

/**
 * 主页（底栏导航）ViewBinding。
 */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * Private and exposed through getRoot; it is typed as LinearLayout because bind casts the
     * supplied root to that class.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout appBar;

    @NonNull
    public final LinearLayout bottomBar;

    /**
     * fragmentContainer is a FrameLayout; bind only requires that a FrameLayout with this id
     * exists, and nothing here places content into it.
     */
    @NonNull
    public final FrameLayout fragmentContainer;

    /**
     * The five ivNav* ImageViews pair by suffix with the navNav containers and tvNav* labels
     * declared below; the three groups are looked up separately, and no containment between them
     * is checked.
     */
    @NonNull
    public final ImageView ivNavCallshow;

    @NonNull
    public final ImageView ivNavEditor;

    @NonNull
    public final ImageView ivNavHome;

    @NonNull
    public final ImageView ivNavMine;

    @NonNull
    public final ImageView ivNavRingtone;

    /**
     * The five nav* LinearLayouts are required like every other field; if any is missing, bind
     * throws, even if its icon and label were found.
     */
    @NonNull
    public final LinearLayout navCallshow;

    @NonNull
    public final LinearLayout navEditor;

    @NonNull
    public final LinearLayout navHome;

    @NonNull
    public final LinearLayout navMine;

    @NonNull
    public final LinearLayout navRingtone;

    /**
     * The tvNav* TextViews complete the per-entry triples; each is resolved by its own id and not
     * through its nav* container.
     */
    @NonNull
    public final TextView tvNavCallshow;

    @NonNull
    public final TextView tvNavEditor;

    @NonNull
    public final TextView tvNavHome;

    @NonNull
    public final TextView tvNavMine;

    @NonNull
    public final TextView tvNavRingtone;

    /**
     * Private, so the only way to get an instance is bind, after all eighteen lookups return
     * non-null views; the arguments are stored without change.
     */
    private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout appBar,
            @NonNull LinearLayout bottomBar, @NonNull FrameLayout fragmentContainer,
            @NonNull ImageView ivNavCallshow, @NonNull ImageView ivNavEditor, @NonNull ImageView ivNavHome,
            @NonNull ImageView ivNavMine, @NonNull ImageView ivNavRingtone, @NonNull LinearLayout navCallshow,
            @NonNull LinearLayout navEditor, @NonNull LinearLayout navHome, @NonNull LinearLayout navMine,
            @NonNull LinearLayout navRingtone, @NonNull TextView tvNavCallshow, @NonNull TextView tvNavEditor,
            @NonNull TextView tvNavHome, @NonNull TextView tvNavMine, @NonNull TextView tvNavRingtone) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.bottomBar = bottomBar;
        this.fragmentContainer = fragmentContainer;
        this.ivNavCallshow = ivNavCallshow;
        this.ivNavEditor = ivNavEditor;
        this.ivNavHome = ivNavHome;
        this.ivNavMine = ivNavMine;
        this.ivNavRingtone = ivNavRingtone;
        this.navCallshow = navCallshow;
        this.navEditor = navEditor;
        this.navHome = navHome;
        this.navMine = navMine;
        this.navRingtone = navRingtone;
        this.tvNavCallshow = tvNavCallshow;
        this.tvNavEditor = tvNavEditor;
        this.tvNavHome = tvNavHome;
        this.tvNavMine = tvNavMine;
        this.tvNavRingtone = tvNavRingtone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent without attaching, so the caller must add getRoot() to a window or
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout root itself; passing parent
        // only gives the root layout params that fit that container.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            // Attaching is a separate step and needs a non-null parent; with a null parent and
            // attachToParent true, this call throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is assigned before each lookup, so on break it names the first view that was not
        // found.
        missingId: {
            id = R.id.appBar;
            LinearLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.bottomBar;
            LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }

            id = R.id.fragmentContainer;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            // The icons are checked before the containers and labels, so if an icon and a label
            // are both missing, the icon's id is reported.
            id = R.id.ivNavCallshow;
            ImageView ivNavCallshow = ViewBindings.findChildViewById(rootView, id);
            if (ivNavCallshow == null) {
                break missingId;
            }

            id = R.id.ivNavEditor;
            ImageView ivNavEditor = ViewBindings.findChildViewById(rootView, id);
            if (ivNavEditor == null) {
                break missingId;
            }

            id = R.id.ivNavHome;
            ImageView ivNavHome = ViewBindings.findChildViewById(rootView, id);
            if (ivNavHome == null) {
                break missingId;
            }

            id = R.id.ivNavMine;
            ImageView ivNavMine = ViewBindings.findChildViewById(rootView, id);
            if (ivNavMine == null) {
                break missingId;
            }

            id = R.id.ivNavRingtone;
            ImageView ivNavRingtone = ViewBindings.findChildViewById(rootView, id);
            if (ivNavRingtone == null) {
                break missingId;
            }

            // A missing nav* container is reported only after all five icons have been found,
            // because this block runs after them.
            id = R.id.navCallshow;
            LinearLayout navCallshow = ViewBindings.findChildViewById(rootView, id);
            if (navCallshow == null) {
                break missingId;
            }

            id = R.id.navEditor;
            LinearLayout navEditor = ViewBindings.findChildViewById(rootView, id);
            if (navEditor == null) {
                break missingId;
            }

            id = R.id.navHome;
            LinearLayout navHome = ViewBindings.findChildViewById(rootView, id);
            if (navHome == null) {
                break missingId;
            }

            id = R.id.navMine;
            LinearLayout navMine = ViewBindings.findChildViewById(rootView, id);
            if (navMine == null) {
                break missingId;
            }

            id = R.id.navRingtone;
            LinearLayout navRingtone = ViewBindings.findChildViewById(rootView, id);
            if (navRingtone == null) {
                break missingId;
            }

            // The labels come last: tvNavCallshow is reported only if all fifteen earlier ids were
            // found.
            id = R.id.tvNavCallshow;
            TextView tvNavCallshow = ViewBindings.findChildViewById(rootView, id);
            if (tvNavCallshow == null) {
                break missingId;
            }

            id = R.id.tvNavEditor;
            TextView tvNavEditor = ViewBindings.findChildViewById(rootView, id);
            if (tvNavEditor == null) {
                break missingId;
            }

            id = R.id.tvNavHome;
            TextView tvNavHome = ViewBindings.findChildViewById(rootView, id);
            if (tvNavHome == null) {
                break missingId;
            }

            id = R.id.tvNavMine;
            TextView tvNavMine = ViewBindings.findChildViewById(rootView, id);
            if (tvNavMine == null) {
                break missingId;
            }

            id = R.id.tvNavRingtone;
            TextView tvNavRingtone = ViewBindings.findChildViewById(rootView, id);
            if (tvNavRingtone == null) {
                break missingId;
            }

            // Reached only when nothing was missing; the cast throws ClassCastException if the
            // root is not a LinearLayout.
            return new ActivityMainBinding((LinearLayout) rootView, appBar, bottomBar, fragmentContainer,
                    ivNavCallshow, ivNavEditor, ivNavHome, ivNavMine, ivNavRingtone, navCallshow, navEditor, navHome,
                    navMine, navRingtone, tvNavCallshow, tvNavEditor, tvNavHome, tvNavMine, tvNavRingtone);
        }
        // getResourceName gives the full resource name for the stored id, so the error names the
        // view instead of showing a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here makes a layout without a required id fail at bind time, before any field
        // could be used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
