/*
 * Binds a feedback form whose ConstraintLayout root holds a submit button, contact and feedback
 * EditTexts, and a ShadowLayout from the com.lihang library. The inflate overloads end in bind.
 * bind looks up the four children in order and either builds the binding or throws
 * NullPointerException with the first missing id's resource name.
 */
package com.prinovo.eshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.prinovo.eshop.R;

public final class ViewFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btSubmit;

  @NonNull
  public final EditText etContact;

  @NonNull
  public final EditText etFeedback;

  /**
   * Typed as ShadowLayout, so the view under view_feedback must be that class or a subclass.
   */
  @NonNull
  public final ShadowLayout viewFeedback;

  private ViewFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btSubmit, @NonNull EditText etContact,
      @NonNull EditText etFeedback, @NonNull ShadowLayout viewFeedback) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.etContact = etContact;
    this.etFeedback = etFeedback;
    this.viewFeedback = viewFeedback;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view is added to parent only when attachToParent is true, and parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.view_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFeedbackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order is button, contact field, feedback field, shadow layout. For example, if
      // only et_feedback is missing, the first two lookups succeed, id becomes R.id.et_feedback
      // and the block is left there.
      id = R.id.bt_submit;
      AppCompatButton btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.et_contact;
      EditText etContact = ViewBindings.findChildViewById(rootView, id);
      if (etContact == null) {
        break missingId;
      }

      id = R.id.et_feedback;
      EditText etFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.view_feedback;
      // A view with this id that is not a ShadowLayout fails with ClassCastException at this
      // assignment rather than reaching the null check.
      ShadowLayout viewFeedback = ViewBindings.findChildViewById(rootView, id);
      if (viewFeedback == null) {
        break missingId;
      }

      return new ViewFeedbackBinding((ConstraintLayout) rootView, btSubmit, etContact, etFeedback,
          viewFeedback);
    }
    // The id left over from the failed step is converted to its resource name so the exception
    // message identifies the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
