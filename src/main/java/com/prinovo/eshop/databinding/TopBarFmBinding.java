/*
 * Binds a LinearLayout-rooted top bar with left and right icons and a title TextView. The inflated
 * or supplied view is passed to bind, which looks up those three children and exposes the root a
 * second time as viewBar. A missing child makes bind throw with its resource name.
 */
package com.prinovo.eshop.databinding;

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

import com.prinovo.eshop.R;

public final class TopBarFmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBarLeft;

  @NonNull
  public final ImageView ivBarRight;

  @NonNull
  public final TextView tvBarTitle;

  /**
   * Refers to the root LinearLayout, the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout viewBar;

  private TopBarFmBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBarLeft,
      @NonNull ImageView ivBarRight, @NonNull TextView tvBarTitle,
      @NonNull LinearLayout viewBar) {
    this.rootView = rootView;
    this.ivBarLeft = ivBarLeft;
    this.ivBarRight = ivBarRight;
    this.tvBarTitle = tvBarTitle;
    this.viewBar = viewBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopBarFmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopBarFmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets parent only for layout params; addView runs when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.top_bar_fm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopBarFmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break id is the first of iv_bar_left,
      // iv_bar_right, tv_bar_title that was not found.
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

      id = R.id.tv_bar_title;
      TextView tvBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBarTitle == null) {
        break missingId;
      }

      // viewBar comes from casting the root, so it needs no null check and never triggers the
      // missing-id path.
      LinearLayout viewBar = (LinearLayout) rootView;

      // Both the root argument and viewBar are the same LinearLayout; a root of another type
      // throws ClassCastException at the cast above.
      return new TopBarFmBinding((LinearLayout) rootView, ivBarLeft, ivBarRight, tvBarTitle,
          viewBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
