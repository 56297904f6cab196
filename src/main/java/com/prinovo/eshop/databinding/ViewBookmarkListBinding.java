/*
 * Binds a ConstraintLayout-rooted layout containing a GridView, exposed as gvUrl, and exposes the
 * root again as mainLayout. inflate passes the new view to bind. bind requires the GridView by id
 * and throws NullPointerException with its resource name if it is absent.
 */
package com.prinovo.eshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.eshop.R;

public final class ViewBookmarkListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GridView gvUrl;

  /**
   * Same instance as the root; it is not looked up by id.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  private ViewBookmarkListBinding(@NonNull ConstraintLayout rootView, @NonNull GridView gvUrl,
      @NonNull ConstraintLayout mainLayout) {
    this.rootView = rootView;
    this.gvUrl = gvUrl;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBookmarkListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookmarkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.view_bookmark_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookmarkListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gv_url;
      // gv_url is the only child that is searched for, so it is the only id the exception below
      // can name.
      GridView gvUrl = ViewBindings.findChildViewById(rootView, id);
      if (gvUrl == null) {
        break missingId;
      }

      // mainLayout is the root cast to ConstraintLayout; this and the constructor argument are the
      // same object.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      return new ViewBookmarkListBinding((ConstraintLayout) rootView, gvUrl, mainLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
