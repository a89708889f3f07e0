/*
 * Holds typed references to the views of the activity_my_ringtones layout: a ConstraintLayout
 * root, a RecyclerView, an empty-state box with its text, a hint text, a tab row with two tab
 * TextViews, and an included header. The header is stored as an IncludePageHeaderBinding and not
 * as a raw view, so its children are reached through that nested binding. inflate creates the tree
 * and hands the root to bind. bind resolves each id in order and either returns a complete binding
 * or throws on the first missing one.
 */
package com.raldadex.adapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldadex.adapp.R;

/**
 * 我的铃声列表页 ViewBinding（含 Tab 行）。
 */
public final class ActivityMyRingtonesBinding implements ViewBinding {
    /**
     * Returned by getRoot; typed as ConstraintLayout because bind casts the root to that class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout emptyBox;

    /**
     * A nested binding and not a View: bind finds the view with id header and wraps it with
     * IncludePageHeaderBinding.bind.
     */
    @NonNull
    public final IncludePageHeaderBinding header;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView tabFav;

    @NonNull
    public final TextView tabRecent;

    @NonNull
    public final LinearLayout tabRow;

    @NonNull
    public final TextView tvEmpty;

    @NonNull
    public final TextView tvHint;

    /**
     * Private, so instances come only from bind once all eight lookups have succeeded.
     */
    private ActivityMyRingtonesBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull LinearLayout emptyBox,
                                       @NonNull IncludePageHeaderBinding header,
                                       @NonNull RecyclerView rv,
                                       @NonNull TextView tabFav,
                                       @NonNull TextView tabRecent,
                                       @NonNull LinearLayout tabRow,
                                       @NonNull TextView tvEmpty,
                                       @NonNull TextView tvHint) {
        this.rootView = rootView;
        this.emptyBox = emptyBox;
        this.header = header;
        this.rv = rv;
        this.tabFav = tabFav;
        this.tabRecent = tabRecent;
        this.tabRow = tabRow;
        this.tvEmpty = tvEmpty;
        this.tvHint = tvHint;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyRingtonesBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent without attaching leaves the caller to add getRoot() to the hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyRingtonesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToRoot false so bind receives the layout root. Any attaching
        // is done below and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_my_ringtones, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyRingtonesBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is written before each lookup, so on break it still holds the id of the first view
        // that was not found.
        missingId: {
            id = R.id.emptyBox;
            LinearLayout emptyBox = ViewBindings.findChildViewById(rootView, id);
            if (emptyBox == null) {
                break missingId;
            }

            id = R.id.header;
            // Looked up as a plain View because the header's type is handled by the nested binding
            // and not checked here.
            View header_ = ViewBindings.findChildViewById(rootView, id);
            if (header_ == null) {
                break missingId;
            }
            // Runs only after the null check, so IncludePageHeaderBinding.bind always receives a
            // non-null view; that call resolves the header's own children.
            IncludePageHeaderBinding header = IncludePageHeaderBinding.bind(header_);

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.tabFav;
            TextView tabFav = ViewBindings.findChildViewById(rootView, id);
            if (tabFav == null) {
                break missingId;
            }

            id = R.id.tabRecent;
            TextView tabRecent = ViewBindings.findChildViewById(rootView, id);
            if (tabRecent == null) {
                break missingId;
            }

            id = R.id.tabRow;
            LinearLayout tabRow = ViewBindings.findChildViewById(rootView, id);
            if (tabRow == null) {
                break missingId;
            }

            id = R.id.tvEmpty;
            TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            id = R.id.tvHint;
            TextView tvHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) {
                break missingId;
            }

            // Reached only when all eight ids were found; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new ActivityMyRingtonesBinding((ConstraintLayout) rootView, emptyBox, header, rv, tabFav, tabRecent,
                    tabRow, tvEmpty, tvHint);
        }
        // Converts the stored id into its resource name so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
