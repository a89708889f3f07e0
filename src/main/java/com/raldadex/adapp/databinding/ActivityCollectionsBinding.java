/*
 * Gives typed access to the views of the collections layout, including an included page header
 * that is wrapped in its own binding. The inflate methods create the tree and pass it to bind.
 * bind checks ten views in order and stops at the first one missing with a NullPointerException.
 * If all are found, it builds the binding so each field refers to a view that was found.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldadex.adapp.R;

public final class ActivityCollectionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout detailHead;

  @NonNull
  public final TextView emptyBox;

  @NonNull
  public final IncludePageHeaderBinding header;

  @NonNull
  public final ImageView ivHero;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final LinearLayout topArea;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHeroBadge;

  @NonNull
  public final TextView tvHeroSub;

  @NonNull
  public final TextView tvHeroTitle;

  /**
   * This is private and is reached only from bind once every view is found, so callers can use the
   * fields without null checks.
   */
  private ActivityCollectionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout detailHead, @NonNull TextView emptyBox,
      @NonNull IncludePageHeaderBinding header, @NonNull ImageView ivHero,
      @NonNull RecyclerView rv, @NonNull LinearLayout topArea, @NonNull TextView tvDesc,
      @NonNull TextView tvHeroBadge, @NonNull TextView tvHeroSub, @NonNull TextView tvHeroTitle) {
    this.rootView = rootView;
    this.detailHead = detailHead;
    this.emptyBox = emptyBox;
    this.header = header;
    this.ivHero = ivHero;
    this.rv = rv;
    this.topArea = topArea;
    this.tvDesc = tvDesc;
    this.tvHeroBadge = tvHeroBadge;
    this.tvHeroSub = tvHeroSub;
    this.tvHeroTitle = tvHeroTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached so a parent can lend layout parameters without adding the
    // view yet.
    View root = inflater.inflate(R.layout.activity_collections, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labeled block is the only way to reach the error code after it, and id
    // then holds the id of the first view that was not found.
    missingId: {
      id = R.id.detailHead;
      LinearLayout detailHead = ViewBindings.findChildViewById(rootView, id);
      if (detailHead == null) {
        break missingId;
      }

      id = R.id.emptyBox;
      TextView emptyBox = ViewBindings.findChildViewById(rootView, id);
      if (emptyBox == null) {
        break missingId;
      }

      // The header is an included layout: its root is found as a plain View and then wrapped by
      // IncludePageHeaderBinding.bind. Any exception from that call stops binding before ivHero
      // and the later views are checked.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      IncludePageHeaderBinding binding_header = IncludePageHeaderBinding.bind(header);

      id = R.id.ivHero;
      ImageView ivHero = ViewBindings.findChildViewById(rootView, id);
      if (ivHero == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.topArea;
      LinearLayout topArea = ViewBindings.findChildViewById(rootView, id);
      if (topArea == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvHeroBadge;
      TextView tvHeroBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvHeroBadge == null) {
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

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's top view is
      // of another type.
      return new ActivityCollectionsBinding((ConstraintLayout) rootView, detailHead, emptyBox,
          binding_header, ivHero, rv, topArea, tvDesc, tvHeroBadge, tvHeroSub, tvHeroTitle);
    }
    // The message carries the full resource name, such as one ending in id/emptyBox when that
    // lookup failed, so the missing view can be found by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
