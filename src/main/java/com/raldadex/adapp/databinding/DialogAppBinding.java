/*
 * Binds the app dialog layout, whose root is a LinearLayout, to typed fields for its title,
 * message, icon, two buttons and two inner LinearLayouts. Callers inflate it with or without a
 * parent, and the resulting root goes through bind, which looks up the eight children by ID in a
 * fixed order. All eight must be present. The first one missing stops the lookups and raises a
 * NullPointerException naming its resource, so a partly filled binding never exists.
 */
package com.raldadex.adapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldadex.adapp.R;

public final class DialogAppBinding implements ViewBinding {
  /**
   * The root here is a LinearLayout, so getRoot returns LinearLayout rather than the
   * ConstraintLayout of the activity bindings.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDialogNegative;

  @NonNull
  public final TextView btnDialogPositive;

  @NonNull
  public final FrameLayout iconBox;

  @NonNull
  public final ImageView ivDialogIcon;

  @NonNull
  public final LinearLayout llDialogButtons;

  @NonNull
  public final LinearLayout llDialogExtra;

  @NonNull
  public final TextView tvDialogMessage;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogAppBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDialogNegative,
      @NonNull TextView btnDialogPositive, @NonNull FrameLayout iconBox,
      @NonNull ImageView ivDialogIcon, @NonNull LinearLayout llDialogButtons,
      @NonNull LinearLayout llDialogExtra, @NonNull TextView tvDialogMessage,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.btnDialogNegative = btnDialogNegative;
    this.btnDialogPositive = btnDialogPositive;
    this.iconBox = iconBox;
    this.ivDialogIcon = ivDialogIcon;
    this.llDialogButtons = llDialogButtons;
    this.llDialogExtra = llDialogExtra;
    this.tvDialogMessage = tvDialogMessage;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and with no parent layout parameters; where the root goes is left to the
   * caller.
   */
  @NonNull
  public static DialogAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always passed false for attaching. parent only informs the layout
    // parameters, and addView below attaches the root when asked, in which case parent must be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if the layout has every view except llDialogExtra, the first five lookups succeed,
    // id is left as R.id.llDialogExtra, the last two lookups never run, and the thrown message
    // carries the full resource name of llDialogExtra.
    missingId: {
      id = R.id.btnDialogNegative;
      TextView btnDialogNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogNegative == null) {
        break missingId;
      }

      id = R.id.btnDialogPositive;
      TextView btnDialogPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogPositive == null) {
        break missingId;
      }

      id = R.id.iconBox;
      FrameLayout iconBox = ViewBindings.findChildViewById(rootView, id);
      if (iconBox == null) {
        break missingId;
      }

      id = R.id.ivDialogIcon;
      ImageView ivDialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogIcon == null) {
        break missingId;
      }

      id = R.id.llDialogButtons;
      // Bound as a container, like the root; if the view with this ID is of another class, the
      // assignment throws ClassCastException rather than taking the missing-view path.
      LinearLayout llDialogButtons = ViewBindings.findChildViewById(rootView, id);
      if (llDialogButtons == null) {
        break missingId;
      }

      id = R.id.llDialogExtra;
      LinearLayout llDialogExtra = ViewBindings.findChildViewById(rootView, id);
      if (llDialogExtra == null) {
        break missingId;
      }

      id = R.id.tvDialogMessage;
      TextView tvDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMessage == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The cast needs the dialog layout's root to be a LinearLayout. A different root class
      // throws ClassCastException even when every child was found.
      return new DialogAppBinding((LinearLayout) rootView, btnDialogNegative, btnDialogPositive,
          iconBox, ivDialogIcon, llDialogButtons, llDialogExtra, tvDialogMessage, tvDialogTitle);
    }
    // id still holds the ID whose lookup failed, so the resource name, and the message built from
    // it, identify that one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
