/*
 * Binds an item_callshow_tile view tree whose root is a FrameLayout, holding the ImageView ivCover
 * and the TextViews tvDur, tvTag, tvTitle, tvUses and tvUsing. Inflating and binding converge on
 * bind, which resolves the six child ids one after another and only then calls the private
 * constructor. Because the constructor is reached only after all lookups succeed, every public
 * field is non-null for the life of the binding.
 */
package com.raldadex.adapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldadex.adapp.R;

public final class ItemCallshowTileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvDur;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUses;

  @NonNull
  public final TextView tvUsing;

  private ItemCallshowTileBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCover,
      @NonNull TextView tvDur, @NonNull TextView tvTag, @NonNull TextView tvTitle,
      @NonNull TextView tvUses, @NonNull TextView tvUsing) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvDur = tvDur;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
    this.tvUses = tvUses;
    this.tvUsing = tvUsing;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root with its own FrameLayout type, narrower than the View declared by
    // ViewBinding, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ItemCallshowTileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallshowTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the root is added with addView after inflation; this throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_callshow_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallshowTileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null result from any lookup jumps to the throw below, with id left on the missing view.
    // For example, with tvUses absent, five lookups run and the message names tvUses.
    missingId: {
      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tvDur;
      TextView tvDur = ViewBindings.findChildViewById(rootView, id);
      if (tvDur == null) {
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

      id = R.id.tvUses;
      TextView tvUses = ViewBindings.findChildViewById(rootView, id);
      if (tvUses == null) {
        break missingId;
      }

      id = R.id.tvUsing;
      TextView tvUsing = ViewBindings.findChildViewById(rootView, id);
      if (tvUsing == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise this cast fails with ClassCastException.
      return new ItemCallshowTileBinding((FrameLayout) rootView, ivCover, tvDur, tvTag, tvTitle,
          tvUses, tvUsing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
