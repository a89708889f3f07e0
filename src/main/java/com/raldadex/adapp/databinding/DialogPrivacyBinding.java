/*
 * Gives typed access to the privacy dialog layout: a FrameLayout root, two TextViews named
 * btnAgree and btnDisagree, and two LinearLayouts named tvAgreementLink and tvPrivacyLink. inflate
 * produces the view tree, and bind looks up the four children by ID, failing on the first one that
 * is absent. Each field of a built instance therefore refers to a view that was found.
 */
package com.raldadex.adapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldadex.adapp.R;

public final class DialogPrivacyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnAgree;

  @NonNull
  public final TextView btnDisagree;

  /**
   * Bound as a LinearLayout; findChildViewById throws ClassCastException at assignment if the view
   * with this ID is of another class.
   */
  @NonNull
  public final LinearLayout tvAgreementLink;

  @NonNull
  public final LinearLayout tvPrivacyLink;

  private DialogPrivacyBinding(@NonNull FrameLayout rootView, @NonNull TextView btnAgree,
      @NonNull TextView btnDisagree, @NonNull LinearLayout tvAgreementLink,
      @NonNull LinearLayout tvPrivacyLink) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnDisagree = btnDisagree;
    this.tvAgreementLink = tvAgreementLink;
    this.tvPrivacyLink = tvPrivacyLink;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; the root is added to parent below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnAgree;
      TextView btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btnDisagree;
      TextView btnDisagree = ViewBindings.findChildViewById(rootView, id);
      if (btnDisagree == null) {
        break missingId;
      }

      id = R.id.tvAgreementLink;
      LinearLayout tvAgreementLink = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementLink == null) {
        break missingId;
      }

      id = R.id.tvPrivacyLink;
      LinearLayout tvPrivacyLink = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyLink == null) {
        break missingId;
      }

      // Reached when all four lookups succeeded; the root must be a FrameLayout for this cast to
      // pass.
      return new DialogPrivacyBinding((FrameLayout) rootView, btnAgree, btnDisagree, tvAgreementLink,
          tvPrivacyLink);
    }
    // id holds the ID of the lookup that failed, so getResourceName names exactly that view in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
