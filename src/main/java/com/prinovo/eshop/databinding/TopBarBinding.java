/*
 * Binds a top bar layout whose LinearLayout root holds left and right icons, a FrameLayout and a
 * title TextView. inflate and bind follow the same path: the view is inflated, then bind finds
 * four children by id in order. The fifth field, viewBar, is the root itself rather than a
 * looked-up child. Any missing child stops bind with a NullPointerException naming it.
 */
package com.prinovo.eshop.databinding;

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

import com.prinovo.eshop.R;

public final class TopBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBarLeft;

  @NonNull
  public final ImageView ivBarRight;

  @NonNull
  public final FrameLayout topView;

  @NonNull
  public final TextView tvBarTitle;

  /**
   * Holds the same LinearLayout instance that getRoot returns.
   */
  @NonNull
  public final LinearLayout viewBar;

  private TopBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBarLeft,
      @NonNull ImageView ivBarRight, @NonNull FrameLayout topView, @NonNull TextView tvBarTitle,
      @NonNull LinearLayout viewBar) {
    this.rootView = rootView;
    this.ivBarLeft = ivBarLeft;
    this.ivBarRight = ivBarRight;
    this.topView = topView;
    this.tvBarTitle = tvBarTitle;
    this.viewBar = viewBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is applied by the addView below, not by the inflater; it requires parent to
    // be non-null.
    View root = inflater.inflate(R.layout.top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order of lookups is left icon, right icon, top view, title; the first one that returns
      // null decides the id in the error message.
      id = R.id.iv_bar_left;
      ImageView ivBarLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivBarLeft == null) {
        break missingId;
      }

      id = R.id.iv_bar_right;
      ImageView ivBarRight = ViewBindings.findChildViewById(rootView, id);
      if (ivBarRight == null) {
        break missingId;
      }

      id = R.id.top_view;
      // Typed as FrameLayout; a view of another class under top_view makes this assignment throw
      // ClassCastException.
      FrameLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_bar_title;
      TextView tvBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBarTitle == null) {
        break missingId;
      }

      // No lookup is needed for viewBar because it is the root view, so it cannot be the cause of
      // a missing-id failure.
      LinearLayout viewBar = (LinearLayout) rootView;

      return new TopBarBinding((LinearLayout) rootView, ivBarLeft, ivBarRight, topView, tvBarTitle,
          viewBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
