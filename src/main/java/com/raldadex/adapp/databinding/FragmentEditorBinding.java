/*
 * Gives typed access to the views of the fragment_editor layout, whose root is a NestedScrollView.
 * Both inflate overloads finish in bind. bind looks up the twelve required child views by id and
 * stops at the first one it cannot find, throwing a NullPointerException that names that resource.
 * Only when every lookup succeeds does bind call the private constructor, so each public field of
 * an instance points at a view under the same root.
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
import com.raldadex.adapp.ui.editor.WaveformView;
import com.google.android.material.slider.RangeSlider;

public final class FragmentEditorBinding implements ViewBinding {
    /**
     * Returned by getRoot. Its type is fixed by the cast in bind, so passing bind a root that is
     * not a NestedScrollView fails there with a ClassCastException.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final TextView btnPreview;

    @NonNull
    public final TextView btnSave;

    @NonNull
    public final LinearLayout pickCard;

    @NonNull
    public final RangeSlider rangeSlider;

    @NonNull
    public final LinearLayout recentList;

    @NonNull
    public final TextView tvClipLen;

    @NonNull
    public final TextView tvEnd;

    @NonNull
    public final TextView tvFileMeta;

    @NonNull
    public final TextView tvFileName;

    @NonNull
    public final TextView tvStart;

    /**
     * 总时长
     */
    @NonNull
    public final TextView tvTotal;

    @NonNull
    public final WaveformView waveform;

    /**
     * Private, so instances come only from bind, which has already null-checked every view
     * argument.
     */
    private FragmentEditorBinding(@NonNull NestedScrollView rootView, @NonNull TextView btnPreview,
            @NonNull TextView btnSave, @NonNull LinearLayout pickCard, @NonNull RangeSlider rangeSlider,
            @NonNull LinearLayout recentList, @NonNull TextView tvClipLen, @NonNull TextView tvEnd,
            @NonNull TextView tvFileMeta, @NonNull TextView tvFileName, @NonNull TextView tvStart,
            @NonNull TextView tvTotal, @NonNull WaveformView waveform) {
        this.rootView = rootView;
        this.btnPreview = btnPreview;
        this.btnSave = btnSave;
        this.pickCard = pickCard;
        this.rangeSlider = rangeSlider;
        this.recentList = recentList;
        this.tvClipLen = tvClipLen;
        this.tvEnd = tvEnd;
        this.tvFileMeta = tvFileMeta;
        this.tvFileName = tvFileName;
        this.tvStart = tvStart;
        this.tvTotal = tvTotal;
        this.waveform = waveform;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has nothing to resolve the root's layout_ attributes against,
     * and the root is returned unattached.
     */
    @NonNull
    public static FragmentEditorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach. The parent is still passed so the inflater can
     * build layout params of the right type for the root.
     */
    @NonNull
    public static FragmentEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_editor, parent, false);
        // If attachToParent is true while parent is null, this fails with a NullPointerException
        // at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEditorBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // The id is stored before each lookup, so a null result breaks out with id holding
            // exactly that view's id. Lookups run in alphabetical order of the field names.
            id = R.id.btnPreview;
            // The generic return type is inferred from the local variable. A view of another class
            // registered under this id therefore throws ClassCastException here instead of
            // returning null.
            TextView btnPreview = ViewBindings.findChildViewById(rootView, id);
            if (btnPreview == null) {
                break missingId;
            }

            id = R.id.btnSave;
            TextView btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.pickCard;
            LinearLayout pickCard = ViewBindings.findChildViewById(rootView, id);
            if (pickCard == null) {
                break missingId;
            }

            id = R.id.rangeSlider;
            RangeSlider rangeSlider = ViewBindings.findChildViewById(rootView, id);
            if (rangeSlider == null) {
                break missingId;
            }

            id = R.id.recentList;
            LinearLayout recentList = ViewBindings.findChildViewById(rootView, id);
            if (recentList == null) {
                break missingId;
            }

            id = R.id.tvClipLen;
            TextView tvClipLen = ViewBindings.findChildViewById(rootView, id);
            if (tvClipLen == null) {
                break missingId;
            }

            id = R.id.tvEnd;
            TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
            if (tvEnd == null) {
                break missingId;
            }

            id = R.id.tvFileMeta;
            TextView tvFileMeta = ViewBindings.findChildViewById(rootView, id);
            if (tvFileMeta == null) {
                break missingId;
            }

            id = R.id.tvFileName;
            TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
            if (tvFileName == null) {
                break missingId;
            }

            id = R.id.tvStart;
            TextView tvStart = ViewBindings.findChildViewById(rootView, id);
            if (tvStart == null) {
                break missingId;
            }

            id = R.id.tvTotal;
            TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvTotal == null) {
                break missingId;
            }

            id = R.id.waveform;
            WaveformView waveform = ViewBindings.findChildViewById(rootView, id);
            if (waveform == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeed. The return leaves the labeled block,
            // so the code after it runs only after a break.
            return new FragmentEditorBinding((NestedScrollView) rootView, btnPreview, btnSave, pickCard, rangeSlider,
                    recentList, tvClipLen, tvEnd, tvFileMeta, tvFileName, tvStart, tvTotal, waveform);
        }
        // For example, if tvEnd is missing, id still holds R.id.tvEnd. getResourceName turns that
        // into a name of the form package:id/tvEnd for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
