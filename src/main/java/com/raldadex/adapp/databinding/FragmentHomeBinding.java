/*
 * Binds the fragment_home layout, with a NestedScrollView root, to nineteen typed view fields. The
 * fields cover buttons, images, a FrameLayout card and several LinearLayout containers. inflate
 * creates the view tree and hands it to bind. bind checks each id in turn and builds an instance
 * only when all nineteen are present. Otherwise it throws a NullPointerException naming the first
 * id it could not find.
 */
package com.raldadex.adapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldadex.adapp.R;

public final class FragmentHomeBinding implements ViewBinding {
    /**
     * Exposed only through getRoot. bind casts the root it receives to this type, so a differently
     * typed root fails there rather than later.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Typed as TextView even though the name suggests a button, because the type follows the class
     * the lookup assigns it to in bind.
     */
    @NonNull
    public final TextView btnHeroChange;

    /**
     * An ImageButton, unlike the text-based btnHeroChange and btnSearch, so icon or click setup
     * uses ImageButton methods.
     */
    @NonNull
    public final ImageButton btnHeroPreview;

    @NonNull
    public final TextView btnSearch;

    @NonNull
    public final LinearLayout collectionRail;

    @NonNull
    public final LinearLayout entryList;

    /**
     * A FrameLayout, so children placed in it stack in the same area rather than being laid out in
     * a row or column.
     */
    @NonNull
    public final FrameLayout heroCard;

    @NonNull
    public final ImageView ivHeroLogo;

    @NonNull
    public final ImageView ivHeroThumb;

    @NonNull
    public final LinearLayout newList;

    @NonNull
    public final LinearLayout rankList;

    @NonNull
    public final LinearLayout showGrid;

    @NonNull
    public final TextView tvCollectionMore;

    @NonNull
    public final TextView tvHeroRingtone;

    @NonNull
    public final TextView tvHeroSub;

    @NonNull
    public final TextView tvHeroTitle;

    @NonNull
    public final TextView tvHotMore;

    @NonNull
    public final TextView tvNewMore;

    @NonNull
    public final TextView tvShowMore;

    @NonNull
    public final TextView tvStats;

    /**
     * Private. The only caller is bind, after each argument has passed its null check, so no field
     * of a built instance is null.
     */
    private FragmentHomeBinding(@NonNull NestedScrollView rootView, @NonNull TextView btnHeroChange,
            @NonNull ImageButton btnHeroPreview, @NonNull TextView btnSearch, @NonNull LinearLayout collectionRail,
            @NonNull LinearLayout entryList, @NonNull FrameLayout heroCard, @NonNull ImageView ivHeroLogo,
            @NonNull ImageView ivHeroThumb, @NonNull LinearLayout newList, @NonNull LinearLayout rankList,
            @NonNull LinearLayout showGrid, @NonNull TextView tvCollectionMore, @NonNull TextView tvHeroRingtone,
            @NonNull TextView tvHeroSub, @NonNull TextView tvHeroTitle, @NonNull TextView tvHotMore,
            @NonNull TextView tvNewMore, @NonNull TextView tvShowMore, @NonNull TextView tvStats) {
        this.rootView = rootView;
        this.btnHeroChange = btnHeroChange;
        this.btnHeroPreview = btnHeroPreview;
        this.btnSearch = btnSearch;
        this.collectionRail = collectionRail;
        this.entryList = entryList;
        this.heroCard = heroCard;
        this.ivHeroLogo = ivHeroLogo;
        this.ivHeroThumb = ivHeroThumb;
        this.newList = newList;
        this.rankList = rankList;
        this.showGrid = showGrid;
        this.tvCollectionMore = tvCollectionMore;
        this.tvHeroRingtone = tvHeroRingtone;
        this.tvHeroSub = tvHeroSub;
        this.tvHeroTitle = tvHeroTitle;
        this.tvHotMore = tvHotMore;
        this.tvNewMore = tvNewMore;
        this.tvShowMore = tvShowMore;
        this.tvStats = tvStats;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Convenience overload. It inflates with no parent and leaves the root detached, so the caller
     * adds it to a hierarchy or returns it, for example from onCreateView.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing the parent lets the inflater create layout params matching its type, even though the
     * inflater itself never attaches here.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        // Attaching is done by hand with addView. A true flag with a null parent throws
        // NullPointerException on this call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // Ids are checked in alphabetical order of the field names. If newList and tvStats are
            // both absent, the error reports newList, because it is reached first and ends the
            // search.
            id = R.id.btnHeroChange;
            // The result type comes from the assignment target. A view under this id that is not a
            // TextView fails with ClassCastException here, and is not reported as missing.
            TextView btnHeroChange = ViewBindings.findChildViewById(rootView, id);
            if (btnHeroChange == null) {
                break missingId;
            }

            id = R.id.btnHeroPreview;
            ImageButton btnHeroPreview = ViewBindings.findChildViewById(rootView, id);
            if (btnHeroPreview == null) {
                break missingId;
            }

            id = R.id.btnSearch;
            TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
            if (btnSearch == null) {
                break missingId;
            }

            id = R.id.collectionRail;
            LinearLayout collectionRail = ViewBindings.findChildViewById(rootView, id);
            if (collectionRail == null) {
                break missingId;
            }

            id = R.id.entryList;
            LinearLayout entryList = ViewBindings.findChildViewById(rootView, id);
            if (entryList == null) {
                break missingId;
            }

            id = R.id.heroCard;
            // The lookup matches by id alone. Any view class can satisfy it, and the assignment
            // then checks that class against FrameLayout.
            FrameLayout heroCard = ViewBindings.findChildViewById(rootView, id);
            if (heroCard == null) {
                break missingId;
            }

            id = R.id.ivHeroLogo;
            ImageView ivHeroLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivHeroLogo == null) {
                break missingId;
            }

            id = R.id.ivHeroThumb;
            ImageView ivHeroThumb = ViewBindings.findChildViewById(rootView, id);
            if (ivHeroThumb == null) {
                break missingId;
            }

            id = R.id.newList;
            LinearLayout newList = ViewBindings.findChildViewById(rootView, id);
            if (newList == null) {
                break missingId;
            }

            id = R.id.rankList;
            LinearLayout rankList = ViewBindings.findChildViewById(rootView, id);
            if (rankList == null) {
                break missingId;
            }

            id = R.id.showGrid;
            LinearLayout showGrid = ViewBindings.findChildViewById(rootView, id);
            if (showGrid == null) {
                break missingId;
            }

            id = R.id.tvCollectionMore;
            TextView tvCollectionMore = ViewBindings.findChildViewById(rootView, id);
            if (tvCollectionMore == null) {
                break missingId;
            }

            id = R.id.tvHeroRingtone;
            TextView tvHeroRingtone = ViewBindings.findChildViewById(rootView, id);
            if (tvHeroRingtone == null) {
                break missingId;
            }

            id = R.id.tvHeroSub;
            TextView tvHeroSub = ViewBindings.findChildViewById(rootView, id);
            if (tvHeroSub == null) {
                break missingId;
            }

            id = R.id.tvHeroTitle;
            TextView tvHeroTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvHeroTitle == null) {
                break missingId;
            }

            id = R.id.tvHotMore;
            TextView tvHotMore = ViewBindings.findChildViewById(rootView, id);
            if (tvHotMore == null) {
                break missingId;
            }

            id = R.id.tvNewMore;
            TextView tvNewMore = ViewBindings.findChildViewById(rootView, id);
            if (tvNewMore == null) {
                break missingId;
            }

            id = R.id.tvShowMore;
            TextView tvShowMore = ViewBindings.findChildViewById(rootView, id);
            if (tvShowMore == null) {
                break missingId;
            }

            id = R.id.tvStats;
            TextView tvStats = ViewBindings.findChildViewById(rootView, id);
            if (tvStats == null) {
                break missingId;
            }

            // Runs only when none of the nineteen checks broke out. Returning from inside the
            // labeled block keeps the success path away from the throw below.
            return new FragmentHomeBinding((NestedScrollView) rootView, btnHeroChange, btnHeroPreview, btnSearch,
                    collectionRail, entryList, heroCard, ivHeroLogo, ivHeroThumb, newList, rankList, showGrid,
                    tvCollectionMore, tvHeroRingtone, tvHeroSub, tvHeroTitle, tvHotMore, tvNewMore, tvShowMore, tvStats);
        }
        // id still holds the value set just before the failed lookup. getResourceName gives its
        // full name, of the form package:id/tvStats, which is appended to the fixed message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
