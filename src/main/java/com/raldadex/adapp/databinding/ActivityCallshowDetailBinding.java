/*
 * Gives typed access to the views of the call-show detail layout. Both inflate methods build the
 * view tree and hand it to bind. bind looks up fifteen child views in a fixed order and then
 * builds the binding through the private constructor. The first lookup that finds nothing ends
 * binding with a NullPointerException naming that view's id, so a returned binding holds every
 * view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldadex.adapp.R;

public final class ActivityCallshowDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnFavTop;

  @NonNull
  public final TextView btnUse;

  @NonNull
  public final NestedScrollView detailScroll;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final FrameLayout previewBox;

  @NonNull
  public final RecyclerView rvSimilar;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvPreviewHint;

  @NonNull
  public final TextView tvRatio;

  @NonNull
  public final TextView tvShowTitle;

  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvTag2;

  @NonNull
  public final TextView tvUses;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of these fields is
   * ever null.
   */
  private ActivityCallshowDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionBar, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnFavTop, @NonNull TextView btnUse,
      @NonNull NestedScrollView detailScroll, @NonNull ImageView ivPreview,
      @NonNull FrameLayout previewBox, @NonNull RecyclerView rvSimilar,
      @NonNull TextView tvAuthor, @NonNull TextView tvPreviewHint, @NonNull TextView tvRatio,
      @NonNull TextView tvShowTitle, @NonNull TextView tvTag1, @NonNull TextView tvTag2,
      @NonNull TextView tvUses) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btnBack = btnBack;
    this.btnFavTop = btnFavTop;
    this.btnUse = btnUse;
    this.detailScroll = detailScroll;
    this.ivPreview = ivPreview;
    this.previewBox = previewBox;
    this.rvSimilar = rvSimilar;
    this.tvAuthor = tvAuthor;
    this.tvPreviewHint = tvPreviewHint;
    this.tvRatio = tvRatio;
    this.tvShowTitle = tvShowTitle;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvUses = tvUses;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallshowDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the new tree gets no parent layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallshowDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that attaching can be decided separately; a non-null
    // parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_callshow_detail, parent, false);
    // When attachToParent is true the parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallshowDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching. A null result breaks out of this labeled block and
    // skips the constructor, so the code after the block runs only on failure, with id naming the
    // view that was missing.
    missingId: {
      // Lookups run from actionBar through tvUses, and only the first missing view is reported.
      // For example, if btnUse and tvUses are both absent, the loop stops at btnUse and the error
      // names btnUse.
      id = R.id.actionBar;
      // The result is assigned to the declared widget type. A view that has this id but a
      // different class therefore fails here with ClassCastException instead of reading as
      // missing.
      LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnFavTop;
      ImageButton btnFavTop = ViewBindings.findChildViewById(rootView, id);
      if (btnFavTop == null) {
        break missingId;
      }

      id = R.id.btnUse;
      TextView btnUse = ViewBindings.findChildViewById(rootView, id);
      if (btnUse == null) {
        break missingId;
      }

      id = R.id.detailScroll;
      NestedScrollView detailScroll = ViewBindings.findChildViewById(rootView, id);
      if (detailScroll == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.previewBox;
      FrameLayout previewBox = ViewBindings.findChildViewById(rootView, id);
      if (previewBox == null) {
        break missingId;
      }

      id = R.id.rvSimilar;
      RecyclerView rvSimilar = ViewBindings.findChildViewById(rootView, id);
      if (rvSimilar == null) {
        break missingId;
      }

      id = R.id.tvAuthor;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tvPreviewHint;
      TextView tvPreviewHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewHint == null) {
        break missingId;
      }

      id = R.id.tvRatio;
      TextView tvRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvRatio == null) {
        break missingId;
      }

      id = R.id.tvShowTitle;
      TextView tvShowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShowTitle == null) {
        break missingId;
      }

      id = R.id.tvTag1;
      TextView tvTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag1 == null) {
        break missingId;
      }

      id = R.id.tvTag2;
      TextView tvTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag2 == null) {
        break missingId;
      }

      id = R.id.tvUses;
      TextView tvUses = ViewBindings.findChildViewById(rootView, id);
      if (tvUses == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws after all fifteen lookups have
      // succeeded.
      return new ActivityCallshowDetailBinding((ConstraintLayout) rootView, actionBar, btnBack,
          btnFavTop, btnUse, detailScroll, ivPreview, previewBox, rvSimilar, tvAuthor,
          tvPreviewHint, tvRatio, tvShowTitle, tvTag1, tvTag2, tvUses);
    }
    // getResourceName turns the numeric id into a readable name in the form package:id/entry, for
    // example ending in id/tvUses when the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
