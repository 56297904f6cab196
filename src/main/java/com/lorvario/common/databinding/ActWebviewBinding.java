package com.lorvario.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.lorvario.common.R;
import com.tencent.smtt.sdk.WebView;

/**
 * Binds act_webview, the in-app page viewer: the X5 WebView, its progress bar and the network
 * error view with its refresh button. The top bar is an id-less include found by id at run time.
 */
public final class ActWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvNetworkErr;

  @NonNull
  public final FrameLayout viewNetworkErr;

  @NonNull
  public final ShadowLayout viewRefresh;

  @NonNull
  public final WebView webView;

  private ActWebviewBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull TextView tvNetworkErr, @NonNull FrameLayout viewNetworkErr,
      @NonNull ShadowLayout viewRefresh, @NonNull WebView webView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvNetworkErr = tvNetworkErr;
    this.viewNetworkErr = viewNetworkErr;
    this.viewRefresh = viewRefresh;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActWebviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_network_err;
      TextView tvNetworkErr = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkErr == null) {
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

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActWebviewBinding((ConstraintLayout) rootView, progressBar, tvNetworkErr,
          viewNetworkErr, viewRefresh, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
