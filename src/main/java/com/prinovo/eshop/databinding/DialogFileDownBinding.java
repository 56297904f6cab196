/*
 * Binds R.layout.dialog_file_down, whose root is a RelativeLayout, to five typed fields: a
 * ProgressBar, three TextViews and rlMain. inflate builds the tree and calls bind. bind finds each
 * child by id in order and throws naming the first one missing. rlMain is not looked up at all: it
 * is the root itself, so it and getRoot() refer to the same object.
 */
package com.prinovo.eshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.eshop.R;

public final class DialogFileDownBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so the only way to get an instance is through bind, which has verified each looked-up
   * view.
   */
  private DialogFileDownBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar progressbar,
      @NonNull RelativeLayout rlMain, @NonNull TextView tvContent, @NonNull TextView tvSize,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.progressbar = progressbar;
    this.rlMain = rlMain;
    this.tvContent = tvContent;
    this.tvSize = tvSize;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFileDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFileDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_file_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFileDownBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      // rlMain is the root view itself, taken by cast rather than searched among the descendants.
      // It therefore needs no missing-id check, and it shares its identity with the object getRoot
      // returns.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The same rootView is cast twice, once as the private root and once as rlMain, so both
      // arguments are one object.
      return new DialogFileDownBinding((RelativeLayout) rootView, progressbar, rlMain, tvContent,
          tvSize, tvVersion);
    }
    // id holds whichever of progressbar, tv_content, tv_size or tv_version was checked last before
    // the break. A missing tv_size, for example, gives a message ending in ":id/tv_size".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
