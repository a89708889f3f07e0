/*
 * Gives typed access to the views of the favorites layout: two chips, an empty-state box and text,
 * an included header and a list. Both inflate methods build the view tree and pass it to bind.
 * bind searches for each view in a fixed order, wraps the header in its own binding and constructs
 * the result. The first view it cannot find ends binding with a NullPointerException.
 */
package com.raldadex.adapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldadex.adapp.R;

public final class ActivityFavoritesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chipCallshow;

  @NonNull
  public final TextView chipRingtone;

  @NonNull
  public final LinearLayout emptyBox;

  @NonNull
  public final IncludePageHeaderBinding header;

  @NonNull
  public final RecyclerView rvFav;

  @NonNull
  public final LinearLayout tabRow;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Only bind calls this, once every view is present, so all fields hold views that were found.
   */
  private ActivityFavoritesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chipCallshow, @NonNull TextView chipRingtone,
      @NonNull LinearLayout emptyBox, @NonNull IncludePageHeaderBinding header,
      @NonNull RecyclerView rvFav, @NonNull LinearLayout tabRow, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.chipCallshow = chipCallshow;
    this.chipRingtone = chipRingtone;
    this.emptyBox = emptyBox;
    this.header = header;
    this.rvFav = rvFav;
    this.tabRow = tabRow;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root keeps no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated without attaching, and attaching is handled by the next step if
    // requested.
    View root = inflater.inflate(R.layout.activity_favorites, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavoritesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, and a null result breaks out of this block. For
    // example, if chipRingtone is missing, the later lookups and the constructor are skipped and
    // id still holds chipRingtone's id.
    missingId: {
      id = R.id.chipCallshow;
      TextView chipCallshow = ViewBindings.findChildViewById(rootView, id);
      if (chipCallshow == null) {
        break missingId;
      }

      id = R.id.chipRingtone;
      TextView chipRingtone = ViewBindings.findChildViewById(rootView, id);
      if (chipRingtone == null) {
        break missingId;
      }

      id = R.id.emptyBox;
      LinearLayout emptyBox = ViewBindings.findChildViewById(rootView, id);
      if (emptyBox == null) {
        break missingId;
      }

      // The included header is found as a plain View and turned into its own binding here, before
      // rvFav and the views after it are checked.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      IncludePageHeaderBinding binding_header = IncludePageHeaderBinding.bind(header);

      id = R.id.rvFav;
      RecyclerView rvFav = ViewBindings.findChildViewById(rootView, id);
      if (rvFav == null) {
        break missingId;
      }

      id = R.id.tabRow;
      LinearLayout tabRow = ViewBindings.findChildViewById(rootView, id);
      if (tabRow == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's top view
      // has another type.
      return new ActivityFavoritesBinding((ConstraintLayout) rootView, chipCallshow, chipRingtone,
          emptyBox, binding_header, rvFav, tabRow, tvEmpty);
    }
    // The exception message ends with the readable resource name of the missing id, in the form
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
