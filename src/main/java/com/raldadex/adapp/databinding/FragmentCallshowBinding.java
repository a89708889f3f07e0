/*
 * Binds the call show fragment layout, rooted in a LinearLayout, to typed fields for a permission
 * card with its title, subtitle and button, a category row, a count label, an empty-state TextView
 * and a RecyclerView. Either inflate overload produces the root and passes it to bind, which
 * resolves the eight children by ID in order and throws a NullPointerException naming the first
 * one that is absent. A binding therefore always holds all eight views plus the root, and has no
 * further state.
 */
package com.raldadex.adapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldadex.adapp.R;

public final class FragmentCallshowBinding implements ViewBinding {
  /**
   * getRoot returns this LinearLayout, the top of the inflated layout, rather than any of the
   * bound children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnPermission;

  @NonNull
  public final LinearLayout catRow;

  @NonNull
  public final TextView emptyBox;

  @NonNull
  public final LinearLayout permissionCard;

  @NonNull
  public final RecyclerView rvCallshow;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvPermissionSub;

  @NonNull
  public final TextView tvPermissionTitle;

  /**
   * Only bind calls this, and only after checking all eight children, so no null check is repeated
   * here.
   */
  private FragmentCallshowBinding(@NonNull LinearLayout rootView, @NonNull TextView btnPermission,
      @NonNull LinearLayout catRow, @NonNull TextView emptyBox,
      @NonNull LinearLayout permissionCard, @NonNull RecyclerView rvCallshow,
      @NonNull TextView tvCount, @NonNull TextView tvPermissionSub,
      @NonNull TextView tvPermissionTitle) {
    this.rootView = rootView;
    this.btnPermission = btnPermission;
    this.catRow = catRow;
    this.emptyBox = emptyBox;
    this.permissionCard = permissionCard;
    this.rvCallshow = rvCallshow;
    this.tvCount = tvCount;
    this.tvPermissionSub = tvPermissionSub;
    this.tvPermissionTitle = tvPermissionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallshowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent and attachToParent false, the root is inflated with layout parameters from
   * parent but left unattached. With true, the root is added to parent at the end, and a null
   * parent then fails.
   */
  @NonNull
  public static FragmentCallshowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_callshow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallshowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order. For example, with permissionCard missing, btnPermission,
    // catRow and emptyBox are found, id stays R.id.permissionCard, and the remaining four views
    // are never looked up before the exception.
    missingId: {
      id = R.id.btnPermission;
      TextView btnPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnPermission == null) {
        break missingId;
      }

      id = R.id.catRow;
      LinearLayout catRow = ViewBindings.findChildViewById(rootView, id);
      if (catRow == null) {
        break missingId;
      }

      id = R.id.emptyBox;
      TextView emptyBox = ViewBindings.findChildViewById(rootView, id);
      if (emptyBox == null) {
        break missingId;
      }

      id = R.id.permissionCard;
      LinearLayout permissionCard = ViewBindings.findChildViewById(rootView, id);
      if (permissionCard == null) {
        break missingId;
      }

      id = R.id.rvCallshow;
      // The view with this ID must be a RecyclerView or a subclass. Any other class fails with
      // ClassCastException at this assignment, not with the missing-view exception.
      RecyclerView rvCallshow = ViewBindings.findChildViewById(rootView, id);
      if (rvCallshow == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvPermissionSub;
      TextView tvPermissionSub = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionSub == null) {
        break missingId;
      }

      id = R.id.tvPermissionTitle;
      TextView tvPermissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new FragmentCallshowBinding((LinearLayout) rootView, btnPermission, catRow, emptyBox,
          permissionCard, rvCallshow, tvCount, tvPermissionSub, tvPermissionTitle);
    }
    // Builds the message from the resource name of the last id tried, which is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
