/*
 * Wraps one inflated include_page_header layout, whose root is a LinearLayout, and holds direct
 * references to its ImageView btnBackBox and TextView tvTitle. Both inflate overloads build the
 * tree and end in bind, and bind also accepts a tree inflated elsewhere. bind looks up each child
 * once and throws if one is absent, so every field is non-null after construction.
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

public final class IncludePageHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBackBox;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, after each child has been found.
   */
  private IncludePageHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBackBox,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBackBox = btnBackBox;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params resolve against it. attachToRoot false keeps
    // the returned view the header root rather than parent. If attachToParent is true and parent
    // is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.include_page_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePageHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnBackBox;
      ImageView btnBackBox = ViewBindings.findChildViewById(rootView, id);
      if (btnBackBox == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new IncludePageHeaderBinding((LinearLayout) rootView, btnBackBox, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
