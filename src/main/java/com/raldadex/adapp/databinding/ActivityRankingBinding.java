/*
 * Holds typed references to the views of the activity_ranking layout: a ConstraintLayout root, an
 * included header held as IncludePageHeaderBinding, a podium container, a RecyclerView, a
 * NestedScrollView, three tab TextViews in a tab row, and a hint text. inflate creates the tree
 * and passes its root to bind. bind checks the nine ids in order, wraps the header in its nested
 * binding, and either returns a complete binding or throws with the first missing id's name. The
 * references are final, so a binding stays tied to the tree it was built from.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldadex.adapp.R;

/**
 * 排行榜页 ViewBinding（领奖台 + 列表 + 三 Tab）。
 */
public final class ActivityRankingBinding implements ViewBinding {
    /**
     * Exposed through getRoot; typed as ConstraintLayout because bind casts the root to that
     * class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A nested binding created from the view with id header, not a raw View.
     */
    @NonNull
    public final IncludePageHeaderBinding header;

    @NonNull
    public final LinearLayout podium;

    /**
     * rv and scroll are separate fields; bind finds each by its own id and does not check how they
     * are nested.
     */
    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final NestedScrollView scroll;

    /**
     * tabHot, tabNew and tabRising are independent TextViews, and all three are required.
     */
    @NonNull
    public final TextView tabHot;

    @NonNull
    public final TextView tabNew;

    @NonNull
    public final TextView tabRising;

    @NonNull
    public final LinearLayout tabRow;

    @NonNull
    public final TextView tvRankHint;

    /**
     * Private, so instances come only from bind once all nine lookups have returned views.
     */
    private ActivityRankingBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull IncludePageHeaderBinding header,
                                   @NonNull LinearLayout podium,
                                   @NonNull RecyclerView rv,
                                   @NonNull NestedScrollView scroll,
                                   @NonNull TextView tabHot,
                                   @NonNull TextView tabNew,
                                   @NonNull TextView tabRising,
                                   @NonNull LinearLayout tabRow,
                                   @NonNull TextView tvRankHint) {
        this.rootView = rootView;
        this.header = header;
        this.podium = podium;
        this.rv = rv;
        this.scroll = scroll;
        this.tabHot = tabHot;
        this.tabNew = tabNew;
        this.tabRising = tabRising;
        this.tabRow = tabRow;
        this.tvRankHint = tvRankHint;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent without attaching; the caller must add getRoot() to the hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that bind gets the layout root. The parent only supplies layout
        // params, and attaching happens below, which throws if parent is null.
        View root = inflater.inflate(R.layout.activity_ranking, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRankingBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is updated before every lookup, so on break it holds the first id that returned null.
        missingId: {
            id = R.id.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // Runs only after the null check; IncludePageHeaderBinding.bind then resolves the
            // header's own children.
            IncludePageHeaderBinding binding_header = IncludePageHeaderBinding.bind(header);

            id = R.id.podium;
            LinearLayout podium = ViewBindings.findChildViewById(rootView, id);
            if (podium == null) {
                break missingId;
            }

            // rv is looked up before scroll, so if both are missing, rv's id is the one reported.
            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.scroll;
            NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
            if (scroll == null) {
                break missingId;
            }

            id = R.id.tabHot;
            TextView tabHot = ViewBindings.findChildViewById(rootView, id);
            if (tabHot == null) {
                break missingId;
            }

            id = R.id.tabNew;
            TextView tabNew = ViewBindings.findChildViewById(rootView, id);
            if (tabNew == null) {
                break missingId;
            }

            id = R.id.tabRising;
            TextView tabRising = ViewBindings.findChildViewById(rootView, id);
            if (tabRising == null) {
                break missingId;
            }

            id = R.id.tabRow;
            LinearLayout tabRow = ViewBindings.findChildViewById(rootView, id);
            if (tabRow == null) {
                break missingId;
            }

            id = R.id.tvRankHint;
            TextView tvRankHint = ViewBindings.findChildViewById(rootView, id);
            if (tvRankHint == null) {
                break missingId;
            }

            // Reached only when all nine ids were found; the cast throws ClassCastException if the
            // root is not a ConstraintLayout.
            return new ActivityRankingBinding((ConstraintLayout) rootView, binding_header, podium, rv, scroll, tabHot,
                    tabNew, tabRising, tabRow, tvRankHint);
        }
        // Turns the stored id into its resource name so the exception states which view is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing at bind time stops a layout without a required id from producing a partly
        // filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
