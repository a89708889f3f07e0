/*
 * Holds typed references to the views of the activity_guide layout: a ConstraintLayout root, three
 * page containers, a pager frame, three dot views, a bottom panel and two text buttons. Callers
 * can use inflate, which inflates the layout and hands the root to bind, or call bind on a root
 * that is already inflated. bind looks up each id in a fixed order and either builds the binding
 * or throws on the first id it cannot find. Every reference is final and is set once by the
 * private constructor, so a binding keeps pointing at the views of one inflated tree.
 */
package com.raldadex.adapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldadex.adapp.R;

/**
 * 启动引导页 ViewBinding（3 屏）。
 */
public final class ActivityGuideBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot; it is typed as ConstraintLayout because bind
     * casts the root it receives to that class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout bottomPanel;

    @NonNull
    public final TextView btnNext;

    @NonNull
    public final TextView btnSkip;

    /**
     * dot1, dot2 and dot3 are held as plain View, so bind accepts any view class under those ids.
     */
    @NonNull
    public final View dot1;

    @NonNull
    public final View dot2;

    @NonNull
    public final View dot3;

    @NonNull
    public final LinearLayout page1;

    @NonNull
    public final LinearLayout page2;

    @NonNull
    public final LinearLayout page3;

    @NonNull
    public final FrameLayout pager;

    /**
     * Private, so instances come only from bind, after every lookup has returned a non-null view.
     */
    private ActivityGuideBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull LinearLayout bottomPanel,
                                 @NonNull TextView btnNext,
                                 @NonNull TextView btnSkip,
                                 @NonNull View dot1,
                                 @NonNull View dot2,
                                 @NonNull View dot3,
                                 @NonNull LinearLayout page1,
                                 @NonNull LinearLayout page2,
                                 @NonNull LinearLayout page3,
                                 @NonNull FrameLayout pager) {
        this.rootView = rootView;
        this.bottomPanel = bottomPanel;
        this.btnNext = btnNext;
        this.btnSkip = btnSkip;
        this.dot1 = dot1;
        this.dot2 = dot2;
        this.dot3 = dot3;
        this.page1 = page1;
        this.page2 = page2;
        this.page3 = page3;
        this.pager = pager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent nothing is attached and the root gets no layout params from a
        // container, so the caller must place getRoot() in the hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false, even when attaching is wanted. The parent is still passed
        // so the root's layout params are built for it. Attaching happens below so that bind
        // always gets the layout root and not the parent that inflate would return when attaching.
        View root = inflater.inflate(R.layout.activity_guide, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGuideBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step stores the id before its lookup, so a null result leaves the block with id
        // naming the missing view. For example, if only btnNext is absent, bottomPanel is found,
        // id becomes R.id.btnNext, the lookup returns null and the error reports btnNext.
        missingId: {
            id = R.id.bottomPanel;
            LinearLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
            if (bottomPanel == null) {
                break missingId;
            }

            id = R.id.btnNext;
            TextView btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.btnSkip;
            TextView btnSkip = ViewBindings.findChildViewById(rootView, id);
            if (btnSkip == null) {
                break missingId;
            }

            id = R.id.dot1;
            View dot1 = ViewBindings.findChildViewById(rootView, id);
            if (dot1 == null) {
                break missingId;
            }

            id = R.id.dot2;
            View dot2 = ViewBindings.findChildViewById(rootView, id);
            if (dot2 == null) {
                break missingId;
            }

            id = R.id.dot3;
            View dot3 = ViewBindings.findChildViewById(rootView, id);
            if (dot3 == null) {
                break missingId;
            }

            id = R.id.page1;
            LinearLayout page1 = ViewBindings.findChildViewById(rootView, id);
            if (page1 == null) {
                break missingId;
            }

            id = R.id.page2;
            LinearLayout page2 = ViewBindings.findChildViewById(rootView, id);
            if (page2 == null) {
                break missingId;
            }

            id = R.id.page3;
            LinearLayout page3 = ViewBindings.findChildViewById(rootView, id);
            if (page3 == null) {
                break missingId;
            }

            id = R.id.pager;
            FrameLayout pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            // Reached only after all ten lookups succeed; the cast throws ClassCastException if
            // the root passed in is not a ConstraintLayout.
            return new ActivityGuideBinding((ConstraintLayout) rootView, bottomPanel, btnNext, btnSkip, dot1, dot2,
                    dot3, page1, page2, page3, pager);
        }
        // Turns the numeric id into its full resource name, so the message carries a readable name
        // rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
