/*
 * Wraps an inflated ringtone detail layout in one object that holds typed references to its
 * ConstraintLayout root and 22 of its child views, so callers reach each view through a field
 * instead of repeated lookups. Both inflate overloads inflate the layout resource and hand its
 * root to bind, which can also be called directly on a view that is already inflated. bind looks
 * up every child by ID in a fixed order and builds the instance only when all of them are found;
 * otherwise it throws, so a built binding never holds a null view. The instance keeps no other
 * state, and its fields never change after construction.
 */
package com.raldadex.adapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldadex.adapp.R;

public final class ActivityRingtoneDetailBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot, which returns the same ConstraintLayout that bind
   * received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final LinearLayout btnFav;

  @NonNull
  public final FrameLayout btnPlayBig;

  @NonNull
  public final TextView btnSetRingtone;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final ImageButton btnShareIcon;

  @NonNull
  public final FrameLayout cover;

  @NonNull
  public final NestedScrollView detailScroll;

  @NonNull
  public final ImageView ivFavIcon;

  @NonNull
  public final ImageView ivPlayIcon;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvSimilar;

  @NonNull
  public final TextView tvArtist;

  @NonNull
  public final TextView tvDur;

  @NonNull
  public final TextView tvInfoArtist;

  @NonNull
  public final TextView tvInfoCategory;

  @NonNull
  public final TextView tvInfoDuration;

  @NonNull
  public final TextView tvInfoHot;

  @NonNull
  public final TextView tvPos;

  @NonNull
  public final TextView tvSongTitle;

  @NonNull
  public final TextView tvTag;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor only stores them.
   */
  private ActivityRingtoneDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionBar, @NonNull ImageButton btnBack, @NonNull LinearLayout btnFav,
      @NonNull FrameLayout btnPlayBig, @NonNull TextView btnSetRingtone, @NonNull TextView btnShare,
      @NonNull ImageButton btnShareIcon, @NonNull FrameLayout cover,
      @NonNull NestedScrollView detailScroll, @NonNull ImageView ivFavIcon,
      @NonNull ImageView ivPlayIcon, @NonNull ProgressBar progress, @NonNull RecyclerView rvSimilar,
      @NonNull TextView tvArtist, @NonNull TextView tvDur, @NonNull TextView tvInfoArtist,
      @NonNull TextView tvInfoCategory, @NonNull TextView tvInfoDuration,
      @NonNull TextView tvInfoHot, @NonNull TextView tvPos, @NonNull TextView tvSongTitle,
      @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btnBack = btnBack;
    this.btnFav = btnFav;
    this.btnPlayBig = btnPlayBig;
    this.btnSetRingtone = btnSetRingtone;
    this.btnShare = btnShare;
    this.btnShareIcon = btnShareIcon;
    this.cover = cover;
    this.detailScroll = detailScroll;
    this.ivFavIcon = ivFavIcon;
    this.ivPlayIcon = ivPlayIcon;
    this.progress = progress;
    this.rvSimilar = rvSimilar;
    this.tvArtist = tvArtist;
    this.tvDur = tvDur;
    this.tvInfoArtist = tvInfoArtist;
    this.tvInfoCategory = tvInfoCategory;
    this.tvInfoDuration = tvInfoDuration;
    this.tvInfoHot = tvInfoHot;
    this.tvPos = tvPos;
    this.tvSongTitle = tvSongTitle;
    this.tvTag = tvTag;
  }

  /**
   * Returns the layout's top view itself, not a child; every bound field is a view somewhere
   * beneath it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a parent and stays
   * detached.
   */
  @NonNull
  public static ActivityRingtoneDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRingtoneDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Passing parent
    // still lets it build layout parameters for the root. The attach is done separately below, so
    // bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_ringtone_detail, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, because addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be a ConstraintLayout, or the cast at the end throws
   * ClassCastException. Each child is matched by ID beneath it and must be of the declared type.
   */
  @NonNull
  public static ActivityRingtoneDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID currently being looked up, so when a lookup fails and breaks out of
    // this block, the code after it knows which view was missing.
    missingId: {
      id = R.id.actionBar;
      // findChildViewById searches the views under rootView. If a view with this ID is found but
      // is of another class, this assignment fails with ClassCastException rather than getting
      // null.
      LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        // Stops at the first missing view and skips all later lookups, so only one missing ID is
        // ever reported, even when several are absent.
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnFav;
      LinearLayout btnFav = ViewBindings.findChildViewById(rootView, id);
      if (btnFav == null) {
        break missingId;
      }

      id = R.id.btnPlayBig;
      FrameLayout btnPlayBig = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayBig == null) {
        break missingId;
      }

      id = R.id.btnSetRingtone;
      TextView btnSetRingtone = ViewBindings.findChildViewById(rootView, id);
      if (btnSetRingtone == null) {
        break missingId;
      }

      id = R.id.btnShare;
      TextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnShareIcon;
      ImageButton btnShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnShareIcon == null) {
        break missingId;
      }

      id = R.id.cover;
      FrameLayout cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.detailScroll;
      NestedScrollView detailScroll = ViewBindings.findChildViewById(rootView, id);
      if (detailScroll == null) {
        break missingId;
      }

      id = R.id.ivFavIcon;
      ImageView ivFavIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFavIcon == null) {
        break missingId;
      }

      id = R.id.ivPlayIcon;
      ImageView ivPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayIcon == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rvSimilar;
      RecyclerView rvSimilar = ViewBindings.findChildViewById(rootView, id);
      if (rvSimilar == null) {
        break missingId;
      }

      id = R.id.tvArtist;
      TextView tvArtist = ViewBindings.findChildViewById(rootView, id);
      if (tvArtist == null) {
        break missingId;
      }

      id = R.id.tvDur;
      TextView tvDur = ViewBindings.findChildViewById(rootView, id);
      if (tvDur == null) {
        break missingId;
      }

      id = R.id.tvInfoArtist;
      TextView tvInfoArtist = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoArtist == null) {
        break missingId;
      }

      id = R.id.tvInfoCategory;
      TextView tvInfoCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoCategory == null) {
        break missingId;
      }

      id = R.id.tvInfoDuration;
      TextView tvInfoDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoDuration == null) {
        break missingId;
      }

      id = R.id.tvInfoHot;
      TextView tvInfoHot = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoHot == null) {
        break missingId;
      }

      id = R.id.tvPos;
      TextView tvPos = ViewBindings.findChildViewById(rootView, id);
      if (tvPos == null) {
        break missingId;
      }

      id = R.id.tvSongTitle;
      TextView tvSongTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSongTitle == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // Reached only when all 22 lookups found a view, which is what keeps every field non-null.
      return new ActivityRingtoneDetailBinding((ConstraintLayout) rootView, actionBar, btnBack,
          btnFav, btnPlayBig, btnSetRingtone, btnShare, btnShareIcon, cover, detailScroll,
          ivFavIcon, ivPlayIcon, progress, rvSimilar, tvArtist, tvDur, tvInfoArtist,
          tvInfoCategory, tvInfoDuration, tvInfoHot, tvPos, tvSongTitle, tvTag);
    }
    // Runs only after a break. The label and this local can both be named missingId because Java
    // keeps labels and variables in separate namespaces. Example: if the layout lacked tvDur, the
    // first 14 lookups succeed, id is left as R.id.tvDur, and the message ends with the full
    // resource name that getResourceName returns for tvDur.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces here, at bind time, as a NullPointerException, rather than later on the
    // first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
