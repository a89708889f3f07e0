/*
 * Gives typed access to the views of the feedback layout: a submit control, two text inputs and an
 * included header wrapped in its own binding. The inflate methods create the view tree and
 * delegate to bind. bind checks the four views in order and builds the binding only when all of
 * them are found; otherwise it throws a NullPointerException naming the first missing one.
 */
package com.raldadex.adapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldadex.adapp.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText etContact;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final IncludePageHeaderBinding header;

  /**
   * This is private and is reached only from bind after all four lookups succeed.
   */
  private ActivityFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSubmit, @NonNull EditText etContact, @NonNull EditText etContent,
      @NonNull IncludePageHeaderBinding header) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etContact = etContact;
    this.etContent = etContent;
    this.header = header;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated without attaching, so a parent, if given, only shapes the layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    // attachToParent true with a null parent fails, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out of this block, skipping construction and leaving id set to the
    // missing view's id for the error below.
    missingId: {
      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etContact;
      EditText etContact = ViewBindings.findChildViewById(rootView, id);
      if (etContact == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      // header is looked up last. When every other view is present but this one is missing, the
      // error names header, and otherwise its view is wrapped by IncludePageHeaderBinding.bind.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      IncludePageHeaderBinding binding_header = IncludePageHeaderBinding.bind(header);

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's top view is
      // of another type.
      return new ActivityFeedbackBinding((ConstraintLayout) rootView, btnSubmit, etContact,
          etContent, binding_header);
    }
    // The message gives the full resource name, for example one ending in id/etContact if that
    // input was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
