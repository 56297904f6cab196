/*
 * Typed view binding for the act_fm layout. inflate builds the view tree from R.layout.act_fm and
 * passes its root to bind. bind looks up each required child by id and wraps them, with the root,
 * in one immutable instance. The root view is stored twice: as rootView and, after a cast to
 * LinearLayout, as mainLayout. A missing child makes bind throw rather than return a partial
 * binding.
 */
package com.prinovo.eshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.eshop.R;

public final class ActFmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentHolder;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final FrameLayout topView;

  private ActFmBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentHolder, @NonNull LinearLayout mainLayout,
      @NonNull FrameLayout topView) {
    this.rootView = rootView;
    this.fragmentHolder = fragmentHolder;
    this.mainLayout = mainLayout;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActFmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActFmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. The code attaches the root
    // by hand below, because attaching during inflation would make inflate return the parent
    // instead of the layout's own root.
    View root = inflater.inflate(R.layout.act_fm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActFmBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view. For example, with fragment_holder present but top_view absent, the message ends in
    // id/top_view.
    missingId: {
      id = R.id.fragment_holder;
      FrameLayout fragmentHolder = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHolder == null) {
        break missingId;
      }

      // The root itself, not a child: a root that is not a LinearLayout fails with
      // ClassCastException, not with the missing-view message.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.top_view;
      FrameLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      return new ActFmBinding((LinearLayout) rootView, fragmentHolder, mainLayout, topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
