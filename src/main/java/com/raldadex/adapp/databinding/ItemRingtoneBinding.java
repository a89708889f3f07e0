/*
 * Binds an item_ringtone view tree: a LinearLayout root with the ImageViews btnFav, btnPlay and
 * ivCover and the TextViews tvDuration, tvMeta, tvRank, tvTag and tvTitle. inflate builds the
 * tree, optionally attaches it to parent and calls bind, and bind also serves trees inflated
 * elsewhere. bind resolves all eight ids in declaration order and constructs the binding only when
 * every one is found, so each public field is non-null.
 */
package com.raldadex.adapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldadex.adapp.R;

public final class ItemRingtoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnFav;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvMeta;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  private ItemRingtoneBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnFav,
      @NonNull ImageView btnPlay, @NonNull ImageView ivCover, @NonNull TextView tvDuration,
      @NonNull TextView tvMeta, @NonNull TextView tvRank, @NonNull TextView tvTag,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnFav = btnFav;
    this.btnPlay = btnPlay;
    this.ivCover = ivCover;
    this.tvDuration = tvDuration;
    this.tvMeta = tvMeta;
    this.tvRank = tvRank;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRingtoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRingtoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false lets the root's layout params come from parent
    // while keeping the returned view the row root. If attachToParent is true and parent is null,
    // addView fails with NullPointerException.
    View root = inflater.inflate(R.layout.item_ringtone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRingtoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // All eight lookups share one exit: the first null result breaks to the throw with id still
    // set. If tvMeta is missing, btnFav, btnPlay, ivCover and tvDuration are found, the message
    // names tvMeta, and tvRank, tvTag and tvTitle are skipped.
    missingId: {
      id = R.id.btnFav;
      ImageView btnFav = ViewBindings.findChildViewById(rootView, id);
      if (btnFav == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvMeta;
      TextView tvMeta = ViewBindings.findChildViewById(rootView, id);
      if (tvMeta == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; otherwise ClassCastException is thrown, even though
      // all lookups have succeeded.
      return new ItemRingtoneBinding((LinearLayout) rootView, btnFav, btnPlay, ivCover, tvDuration,
          tvMeta, tvRank, tvTag, tvTitle);
    }
    // getResourceName maps id to its package:type/entry name for the message; an id missing from
    // these resources makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
