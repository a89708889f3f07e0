/*
 * Binds the fragment_ringtone layout, whose root is a LinearLayout, to seven typed views,
 * including a search EditText and a RecyclerView. inflate creates the tree, optionally adds it to
 * a parent, then calls bind. bind looks up each id in alphabetical order of the field names. It
 * builds an instance only if all seven are found, and otherwise throws a NullPointerException
 * naming the first id missing.
 */
package com.raldadex.adapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldadex.adapp.R;

public final class FragmentRingtoneBinding implements ViewBinding {
    /**
     * A LinearLayout here, unlike the scroll-view roots of the other fragment bindings. bind's
     * cast enforces this type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnClear;

    @NonNull
    public final LinearLayout catRail;

    @NonNull
    public final TextView emptyBox;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final RecyclerView rvRingtone;

    @NonNull
    public final LinearLayout sortBar;

    /**
     * 结果数文本
     */
    @NonNull
    public final TextView tvCount;

    /**
     * Private. Instances exist only after bind has found all seven views, so none of the fields is
     * null.
     */
    private FragmentRingtoneBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClear,
            @NonNull LinearLayout catRail, @NonNull TextView emptyBox, @NonNull EditText etSearch,
            @NonNull RecyclerView rvRingtone, @NonNull LinearLayout sortBar, @NonNull TextView tvCount) {
        this.rootView = rootView;
        this.btnClear = btnClear;
        this.catRail = catRail;
        this.emptyBox = emptyBox;
        this.etSearch = etSearch;
        this.rvRingtone = rvRingtone;
        this.sortBar = sortBar;
        this.tvCount = tvCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attach, leaving the root detached and its layout_
     * attributes unresolved.
     */
    @NonNull
    public static FragmentRingtoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRingtoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_ringtone, parent, false);
        // addView is called by hand because the inflater was told not to attach. A null parent
        // with this flag set throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRingtoneBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // The id is stored before each lookup, so a null result breaks out with the id of that
            // exact view. A view of the wrong class throws ClassCastException on assignment
            // instead.
            id = R.id.btnClear;
            ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
            if (btnClear == null) {
                break missingId;
            }

            id = R.id.catRail;
            LinearLayout catRail = ViewBindings.findChildViewById(rootView, id);
            if (catRail == null) {
                break missingId;
            }

            id = R.id.emptyBox;
            TextView emptyBox = ViewBindings.findChildViewById(rootView, id);
            if (emptyBox == null) {
                break missingId;
            }

            id = R.id.etSearch;
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.rvRingtone;
            RecyclerView rvRingtone = ViewBindings.findChildViewById(rootView, id);
            if (rvRingtone == null) {
                break missingId;
            }

            id = R.id.sortBar;
            LinearLayout sortBar = ViewBindings.findChildViewById(rootView, id);
            if (sortBar == null) {
                break missingId;
            }

            id = R.id.tvCount;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            // Reached only after all seven checks pass. Returning inside the labeled block keeps
            // the throw below for the break path only.
            return new FragmentRingtoneBinding((LinearLayout) rootView, btnClear, catRail, emptyBox, etSearch,
                    rvRingtone, sortBar, tvCount);
        }
        // For example, if etSearch is absent, the three ids before it have passed, id holds
        // R.id.etSearch, and the message ends with a name of the form package:id/etSearch.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
