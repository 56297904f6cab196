/*
 * Typed view binding for the act_main layout, which holds a title bar, URL input, refresh control,
 * progress bar, network-error panel and a web view. inflate builds the tree and hands its root to
 * bind. bind resolves all eighteen required children by id in a fixed order and stops at the first
 * one that is absent. Only after every lookup succeeds does it call the private constructor, so a
 * returned binding never holds a null reference. Callers read the public final fields directly and
 * use getRoot as the content view.
 */
package com.prinovo.eshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.tencent.smtt.sdk.WebView;
import com.prinovo.eshop.R;

public final class ActMainBinding implements ViewBinding {
  /**
   * Same object as mainLayout: bind casts the single root view to ConstraintLayout for both
   * fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottomView;

  @NonNull
  public final ImageView ivBarLeft;

  @NonNull
  public final ImageView ivBarRight;

  @NonNull
  public final ImageView ivBarSetting;

  @NonNull
  public final ImageView ivBookmark;

  @NonNull
  public final ImageView ivNetworkErr;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout topView;

  @NonNull
  public final TextView tvBarTitle;

  @NonNull
  public final TextView tvNetworkErr;

  /**
   * Bound to R.id.tv_url_input; typed as a plain TextView, so callers get TextView methods only.
   */
  @NonNull
  public final TextView tvUrlInput;

  @NonNull
  public final ConstraintLayout viewBar;

  @NonNull
  public final FrameLayout viewNetworkErr;

  /**
   * The refresh and URL-input wrappers are ShadowLayout from com.lihang, so the layout must
   * declare those exact types under these ids.
   */
  @NonNull
  public final ShadowLayout viewRefresh;

  @NonNull
  public final LinearLayout viewRight;

  @NonNull
  public final ShadowLayout viewUrlInput;

  /**
   * The WebView class from com.tencent.smtt.sdk, not android.webkit.WebView, so code that
   * configures it must use that class's API.
   */
  @NonNull
  public final WebView webView;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ActMainBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout bottomView,
      @NonNull ImageView ivBarLeft, @NonNull ImageView ivBarRight, @NonNull ImageView ivBarSetting,
      @NonNull ImageView ivBookmark, @NonNull ImageView ivNetworkErr, @NonNull ImageView ivRefresh,
      @NonNull ConstraintLayout mainLayout, @NonNull ProgressBar progressBar,
      @NonNull FrameLayout topView, @NonNull TextView tvBarTitle, @NonNull TextView tvNetworkErr,
      @NonNull TextView tvUrlInput, @NonNull ConstraintLayout viewBar,
      @NonNull FrameLayout viewNetworkErr, @NonNull ShadowLayout viewRefresh,
      @NonNull LinearLayout viewRight, @NonNull ShadowLayout viewUrlInput,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.ivBarLeft = ivBarLeft;
    this.ivBarRight = ivBarRight;
    this.ivBarSetting = ivBarSetting;
    this.ivBookmark = ivBookmark;
    this.ivNetworkErr = ivNetworkErr;
    this.ivRefresh = ivRefresh;
    this.mainLayout = mainLayout;
    this.progressBar = progressBar;
    this.topView = topView;
    this.tvBarTitle = tvBarTitle;
    this.tvNetworkErr = tvNetworkErr;
    this.tvUrlInput = tvUrlInput;
    this.viewBar = viewBar;
    this.viewNetworkErr = viewNetworkErr;
    this.viewRefresh = viewRefresh;
    this.viewRight = viewRight;
    this.viewUrlInput = viewUrlInput;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false here so that inflate returns the layout's own root, not the parent;
    // attaching happens by hand just below.
    View root = inflater.inflate(R.layout.act_main, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null at this point.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMainBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks out with id still holding the id it was searching
    // for, which the code after the block turns into the error message.
    missingId: {
      id = R.id.bottom_view;
      FrameLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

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

      id = R.id.iv_bar_setting;
      ImageView ivBarSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivBarSetting == null) {
        break missingId;
      }

      id = R.id.iv_bookmark;
      ImageView ivBookmark = ViewBindings.findChildViewById(rootView, id);
      if (ivBookmark == null) {
        break missingId;
      }

      id = R.id.iv_network_err;
      ImageView ivNetworkErr = ViewBindings.findChildViewById(rootView, id);
      if (ivNetworkErr == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      // Taken from the root, not searched for. A root of another type fails here with
      // ClassCastException, not with the missing-view message.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      // This id is camelCase (progressBar), unlike most ids here; a renamed layout id must match
      // this spelling or bind throws.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.top_view;
      FrameLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_bar_title;
      TextView tvBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBarTitle == null) {
        break missingId;
      }

      id = R.id.tv_network_err;
      TextView tvNetworkErr = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkErr == null) {
        break missingId;
      }

      id = R.id.tv_url_input;
      TextView tvUrlInput = ViewBindings.findChildViewById(rootView, id);
      if (tvUrlInput == null) {
        break missingId;
      }

      id = R.id.view_bar;
      ConstraintLayout viewBar = ViewBindings.findChildViewById(rootView, id);
      if (viewBar == null) {
        break missingId;
      }

      id = R.id.view_network_err;
      FrameLayout viewNetworkErr = ViewBindings.findChildViewById(rootView, id);
      if (viewNetworkErr == null) {
        break missingId;
      }

      id = R.id.view_refresh;
      ShadowLayout viewRefresh = ViewBindings.findChildViewById(rootView, id);
      if (viewRefresh == null) {
        break missingId;
      }

      id = R.id.view_right;
      LinearLayout viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }

      id = R.id.view_url_input;
      ShadowLayout viewUrlInput = ViewBindings.findChildViewById(rootView, id);
      if (viewUrlInput == null) {
        break missingId;
      }

      // findChildViewById is generic, so the cast to WebView happens at this assignment. A view
      // with this id but another type throws ClassCastException instead of being reported as
      // missing.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all eighteen child lookups returned non-null.
      return new ActMainBinding((ConstraintLayout) rootView, bottomView, ivBarLeft, ivBarRight,
          ivBarSetting, ivBookmark, ivNetworkErr, ivRefresh, mainLayout, progressBar, topView,
          tvBarTitle, tvNetworkErr, tvUrlInput, viewBar, viewNetworkErr, viewRefresh, viewRight,
          viewUrlInput, webView);
    }
    // Turns the stored id into its resource name. If, for example, only webView is missing, the
    // exception message ends in id/webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
