/*
 * Holds the views of the activity_privacy layout, a ConstraintLayout root that has no view fields
 * of its own, only three nested bindings. Two entries reuse ItemMineEntryBinding, and the header
 * uses IncludePageHeaderBinding. bind finds each included root by id, wraps it in its binding
 * class, and throws on the first id that is absent. inflate builds the tree and delegates to bind.
 */
package com.raldadex.adapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldadex.adapp.R;

/**
 * 隐私与协议页 ViewBinding：用户协议 + 隐私政策两个入口。
 */
public final class ActivityPrivacyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * entryAgreement and entryPolicy are two separate instances of the same binding class, each
     * bound to the view found under its own id.
     */
    @NonNull
    public final ItemMineEntryBinding entryAgreement;

    @NonNull
    public final ItemMineEntryBinding entryPolicy;

    @NonNull
    public final IncludePageHeaderBinding header;

    /**
     * Private, so instances exist only once bind has found all three included roots.
     */
    private ActivityPrivacyBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull ItemMineEntryBinding entryAgreement,
                                   @NonNull ItemMineEntryBinding entryPolicy,
                                   @NonNull IncludePageHeaderBinding header) {
        this.rootView = rootView;
        this.entryAgreement = entryAgreement;
        this.entryPolicy = entryPolicy;
        this.header = header;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root for bind; when
        // attachToParent is true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.activity_privacy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPrivacyBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each id is set before its lookup, so when the block is left early, id names the missing
        // include.
        missingId: {
            id = R.id.entryAgreement;
            View entryAgreement = ViewBindings.findChildViewById(rootView, id);
            if (entryAgreement == null) {
                break missingId;
            }
            // Wrapped only after the null check; ItemMineEntryBinding.bind then resolves that
            // entry's inner views.
            ItemMineEntryBinding binding_entryAgreement = ItemMineEntryBinding.bind(entryAgreement);

            id = R.id.entryPolicy;
            View entryPolicy = ViewBindings.findChildViewById(rootView, id);
            if (entryPolicy == null) {
                break missingId;
            }
            ItemMineEntryBinding binding_entryPolicy = ItemMineEntryBinding.bind(entryPolicy);

            id = R.id.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // The header is resolved last, so its absence is reported only when both entries were
            // found.
            IncludePageHeaderBinding binding_header = IncludePageHeaderBinding.bind(header);

            // The cast throws ClassCastException if the given root is not a ConstraintLayout.
            return new ActivityPrivacyBinding((ConstraintLayout) rootView, binding_entryAgreement, binding_entryPolicy,
                    binding_header);
        }
        // getResourceName turns the stored id into its resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
