/*
 * Binds the fragment_mine layout, rooted in a NestedScrollView, to fifteen fields. Eight of them
 * are nested ItemMineEntryBinding objects for included entry rows. The rest are a header
 * LinearLayout and six TextViews. bind finds each entry root by id and wraps it in its own binding
 * before moving to the next id. Any missing id ends the search with a NullPointerException that
 * names it. Both inflate overloads return the result of bind.
 */
package com.raldadex.adapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldadex.adapp.R;

public final class FragmentMineBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts to this type, so a root of another class fails with
     * ClassCastException.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * 关于本应用
     */
    @NonNull
    public final ItemMineEntryBinding entryAbout;

    /**
     * Holds a nested binding, not a view. The row's own views are reached through its fields, and
     * its root through its getRoot.
     */
    @NonNull
    public final ItemMineEntryBinding entryContact;

    @NonNull
    public final ItemMineEntryBinding entryCurrentShow;

    /**
     * 我的编辑
     */
    @NonNull
    public final ItemMineEntryBinding entryEdits;

    /**
     * 我的收藏
     */
    @NonNull
    public final ItemMineEntryBinding entryFav;

    /**
     * 反馈问题
     */
    @NonNull
    public final ItemMineEntryBinding entryFeedback;

    /**
     * 隐私政策 / 协议
     */
    @NonNull
    public final ItemMineEntryBinding entryPrivacy;

    /**
     * 系统自检
     */
    @NonNull
    public final ItemMineEntryBinding entrySelfCheck;

    /**
     * A plain view field. Unlike the entry fields, it is assigned directly from the lookup with no
     * nested binding around it.
     */
    @NonNull
    public final LinearLayout headerCard;

    @NonNull
    public final TextView tvEditCount;

    @NonNull
    public final TextView tvFavCount;

    @NonNull
    public final TextView tvShowCount;

    @NonNull
    public final TextView tvUid;

    @NonNull
    public final TextView tvUserTip;

    @NonNull
    public final TextView tvVersion;

    /**
     * Private. Only bind constructs it, after every entry and view has been found, so all fifteen
     * fields are non-null.
     */
    private FragmentMineBinding(@NonNull NestedScrollView rootView, @NonNull ItemMineEntryBinding entryAbout,
            @NonNull ItemMineEntryBinding entryContact, @NonNull ItemMineEntryBinding entryCurrentShow,
            @NonNull ItemMineEntryBinding entryEdits, @NonNull ItemMineEntryBinding entryFav,
            @NonNull ItemMineEntryBinding entryFeedback, @NonNull ItemMineEntryBinding entryPrivacy,
            @NonNull ItemMineEntryBinding entrySelfCheck, @NonNull LinearLayout headerCard,
            @NonNull TextView tvEditCount, @NonNull TextView tvFavCount, @NonNull TextView tvShowCount,
            @NonNull TextView tvUid, @NonNull TextView tvUserTip, @NonNull TextView tvVersion) {
        this.rootView = rootView;
        this.entryAbout = entryAbout;
        this.entryContact = entryContact;
        this.entryCurrentShow = entryCurrentShow;
        this.entryEdits = entryEdits;
        this.entryFav = entryFav;
        this.entryFeedback = entryFeedback;
        this.entryPrivacy = entryPrivacy;
        this.entrySelfCheck = entrySelfCheck;
        this.headerCard = headerCard;
        this.tvEditCount = tvEditCount;
        this.tvFavCount = tvFavCount;
        this.tvShowCount = tvShowCount;
        this.tvUid = tvUid;
        this.tvUserTip = tvUserTip;
        this.tvVersion = tvVersion;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent and returns the tree unattached. The root's layout_ attributes
     * have no parent to resolve against.
     */
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is given to the inflater only for layout params. Attachment, if requested,
     * happens afterwards through addView.
     */
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMineBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // Each id is stored before its lookup, so a failed lookup breaks out with that id. The
            // order is alphabetical by field name: the eight entries first, then headerCard and
            // the text views.
            id = R.id.entryAbout;
            // Looked up as a plain View, since the included row is typed by the binding wrapped
            // around it, not by its own view class.
            View entryAbout = ViewBindings.findChildViewById(rootView, id);
            if (entryAbout == null) {
                break missingId;
            }
            // Wrapped right after it is found, so each nested binding exists before the next id is
            // checked. The outer instance receives the binding objects, not the raw views.
            ItemMineEntryBinding binding_entryAbout = ItemMineEntryBinding.bind(entryAbout);

            id = R.id.entryContact;
            View entryContact = ViewBindings.findChildViewById(rootView, id);
            if (entryContact == null) {
                break missingId;
            }
            ItemMineEntryBinding binding_entryContact = ItemMineEntryBinding.bind(entryContact);

            id = R.id.entryCurrentShow;
            View entryCurrentShow = ViewBindings.findChildViewById(rootView, id);
            if (entryCurrentShow == null) {
                break missingId;
            }
            ItemMineEntryBinding binding_entryCurrentShow = ItemMineEntryBinding.bind(entryCurrentShow);

            id = R.id.entryEdits;
            View entryEdits = ViewBindings.findChildViewById(rootView, id);
            if (entryEdits == null) {
                break missingId;
            }
            ItemMineEntryBinding binding_entryEdits = ItemMineEntryBinding.bind(entryEdits);

            id = R.id.entryFav;
            View entryFav = ViewBindings.findChildViewById(rootView, id);
            if (entryFav == null) {
                break missingId;
            }
            ItemMineEntryBinding binding_entryFav = ItemMineEntryBinding.bind(entryFav);

            id = R.id.entryFeedback;
            View entryFeedback = ViewBindings.findChildViewById(rootView, id);
            if (entryFeedback == null) {
                break missingId;
            }
            ItemMineEntryBinding binding_entryFeedback = ItemMineEntryBinding.bind(entryFeedback);

            id = R.id.entryPrivacy;
            View entryPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (entryPrivacy == null) {
                break missingId;
            }
            ItemMineEntryBinding binding_entryPrivacy = ItemMineEntryBinding.bind(entryPrivacy);

            id = R.id.entrySelfCheck;
            View entrySelfCheck = ViewBindings.findChildViewById(rootView, id);
            if (entrySelfCheck == null) {
                break missingId;
            }
            ItemMineEntryBinding binding_entrySelfCheck = ItemMineEntryBinding.bind(entrySelfCheck);

            // From here on, the remaining ids are ordinary views assigned straight to typed
            // locals. A type mismatch surfaces as ClassCastException on assignment.
            id = R.id.headerCard;
            LinearLayout headerCard = ViewBindings.findChildViewById(rootView, id);
            if (headerCard == null) {
                break missingId;
            }

            id = R.id.tvEditCount;
            TextView tvEditCount = ViewBindings.findChildViewById(rootView, id);
            if (tvEditCount == null) {
                break missingId;
            }

            id = R.id.tvFavCount;
            TextView tvFavCount = ViewBindings.findChildViewById(rootView, id);
            if (tvFavCount == null) {
                break missingId;
            }

            id = R.id.tvShowCount;
            TextView tvShowCount = ViewBindings.findChildViewById(rootView, id);
            if (tvShowCount == null) {
                break missingId;
            }

            id = R.id.tvUid;
            TextView tvUid = ViewBindings.findChildViewById(rootView, id);
            if (tvUid == null) {
                break missingId;
            }

            id = R.id.tvUserTip;
            TextView tvUserTip = ViewBindings.findChildViewById(rootView, id);
            if (tvUserTip == null) {
                break missingId;
            }

            id = R.id.tvVersion;
            TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            // Only reachable when all fifteen checks pass. The return leaves the labeled block
            // before the throw.
            return new FragmentMineBinding((NestedScrollView) rootView, binding_entryAbout, binding_entryContact,
                    binding_entryCurrentShow, binding_entryEdits, binding_entryFav, binding_entryFeedback,
                    binding_entryPrivacy, binding_entrySelfCheck, headerCard, tvEditCount, tvFavCount, tvShowCount,
                    tvUid, tvUserTip, tvVersion);
        }
        // For example, if entryPrivacy is missing, the entries before it have already been bound,
        // but the method throws and no instance is returned. The message names a resource of the
        // form package:id/entryPrivacy.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
