/*
 * Shows an in-app browser built on the Tencent X5 WebView. startAct passes the URL and optional
 * title through DataHolder instead of Intent extras. init reads them back, configures the view
 * through TbsHelper, attaches the two clients and loads the URL. The WebViewClient keeps http and
 * https navigations inside the view and hands other schemes and .apk links to IntentHelper. The
 * chrome client drives the progress bar and, when no title was given, the toolbar title. Lifecycle
 * overrides forward pause and resume to the view and tear it down on destroy, and Back walks the
 * page history before leaving.
 */
package com.lorvario.common.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.lt.app.DataHolder;
import com.lt.app.IntentHelper;
import com.lt.app.ResHelper;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.lorvario.common.BaseActivityCommon;
import com.lorvario.common.R;
import com.lorvario.common.databinding.ActWebviewBinding;
import com.lorvario.common.utils.TbsHelper;

public class ActWebView extends BaseActivityCommon {
    /**
     * Both names are DataHolder keys shared by startAct and init, not Intent extra names.
     */
    public static final String webTitle = "WebTitle";
    public static final String webUrl = "webUrl";
    private static final String apk = ".apk";
    /**
     * A null or empty title means the page's own title is shown.
     */
    private String url, title;
    private ActWebviewBinding binding;

    /**
     * @param mActivity
     * @param mTitle    空则使用 网页标题
     * @param mUrl      地址
     */
    public static void startAct(Activity mActivity, String mTitle, String mUrl) {
        // An empty title is not stored. init removes a stored title after use, so a later launch
        // without one falls back to the page title. The URL key is overwritten on every call.
        if (!TextUtils.isEmpty(mTitle))
            DataHolder.getInstance().setDataL(webTitle, mTitle);
        DataHolder.getInstance().setDataL(webUrl, mUrl);
        Intent mIntent = new Intent(mActivity, ActWebView.class);
        mActivity.startActivity(mIntent);
    }

    @Override
    protected View getLayoutView() {
        binding = ActWebviewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void receiveMessage(Message message) {

    }

    @Override
    protected void init() {
        // The refresh view reloads the current page, which also lets onPageStarted hide a showing
        // error panel.
        binding.viewRefresh.setOnClickListener(v -> binding.webView.reload());
        getTopBarHelper().setRightVisibility(View.GONE);

        url = (String) DataHolder.getInstance().getDataL(webUrl);
        // With no URL there is nothing to show, so the activity shows a toast and finishes; the
        // return skips WebView setup and loading.
        if (TextUtils.isEmpty(url)) {
            showToast("应用内部错误，请稍后重试");
            finish();
            return;
        }
        title = (String) DataHolder.getInstance().getDataL(webTitle);
        initWebView();

        if (TextUtils.isEmpty(title))
            getTopBarHelper().setTitle("网页浏览");
        else {
            getTopBarHelper().setTitle(title);
            DataHolder.getInstance().remove(webTitle);
        }
        // Loading comes last so the clients attached in initWebView receive this first
        // navigation's callbacks.
        binding.webView.loadUrl(url);
    }

    //初始化TbsX5
    private void initWebView() {
        TbsHelper.getInstance().initSetting(this, binding.webView);

        //加载及渲染网页
        binding.webView.setWebViewClient(mWebViewClient);
        //管理网页各种回调
        binding.webView.setWebChromeClient(mWebChromeClient);
    }

    //tbs 网页客户端
    private final WebViewClient mWebViewClient = new WebViewClient() {
        //处理重定向
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url_) {
            //如果getExtra()为空,same with getHitTestResult().getType() == HitTestResult.UNKNOWN_TYPE, you can ignore redirect.
            WebView.HitTestResult hitTestResult = view.getHitTestResult();
            // This branch only logs redirect details; it does not change how the URL is handled
            // below.
            if (TextUtils.isEmpty(hitTestResult.getExtra()) || hitTestResult.getType() == WebView.HitTestResult.UNKNOWN_TYPE) {
                log("重定向: " + hitTestResult.getType() + " && EXTRA（）" + hitTestResult.getExtra() + "------");
                log("重定向:GetURL: " + view.getUrl()
                        + "\ngetOriginalUrl()" + view.getOriginalUrl());
                log("重定向:URL: " + url_);
            }
            log(url_);
            //解析scheme
            if (!(url_.startsWith("http://") || url_.startsWith("https://")) || isApk(url_)) {
                IntentHelper.getInstance().openWebView(ActWebView.this, url_);
                return true;
            } else {
                // Returning true after loading the URL by hand keeps every http(s) navigation
                // inside this view.
                view.loadUrl(url_);
                return true;
            }
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            //证书无效时不继续加载
            sslErrorHandler.cancel();
            super.onReceivedSslError(webView, sslErrorHandler, sslError);
        }

        @Override
        public void onPageStarted(WebView view, String url_, Bitmap favicon) {
            // Each new page start hides the error panel, so an error from an earlier page does not
            // linger.
            binding.viewNetworkErr.setVisibility(View.GONE);
            super.onPageStarted(view, url_, favicon);
        }

        //处理返回错误码问题
        @Override
        public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
            super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
            // Only main-frame failures show the panel with the status code in the message. A
            // failed sub-resource, such as an image returning 404, leaves the page visible.
            if (webResourceRequest.isForMainFrame()) {
                binding.viewNetworkErr.setVisibility(View.VISIBLE);
                binding.tvNetworkErr.setText(ResHelper.getString(R.string.tip_network_code_err, webResourceResponse.getStatusCode()));
            }
        }
    };

    private final WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView web, int progress) {
            // Progress below 100 shows and updates the bar, so 40 shows the bar at 40; 100 hides
            // it until the next page starts.
            if (progress >= 100) binding.progressBar.setVisibility(View.GONE);
            else {
                if (binding.progressBar.getVisibility() != View.VISIBLE)
                    binding.progressBar.setVisibility(View.VISIBLE);
                binding.progressBar.setProgress(progress);
            }
            super.onProgressChanged(web, progress);
        }

        @Override
        public void onReceivedTitle(WebView webView, String receivedTitle) {
            // The field is checked, so a title given to startAct always wins over the page's
            // title.
            if (TextUtils.isEmpty(title)) getTopBarHelper().setTitle(receivedTitle);
            super.onReceivedTitle(webView, receivedTitle);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        binding.webView.onResume();
    }

    @Override
    protected void onPause() {
        // The view is paused before the activity's own pause, mirroring onResume, where it resumes
        // after.
        binding.webView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Teardown stops loading, detaches child views and the client, then destroys the view. Any
        // Throwable is caught and super.onDestroy runs in finally, so the activity always
        // completes its destroy.
        try {
            binding.webView.stopLoading();
            binding.webView.removeAllViewsInLayout();
            binding.webView.removeAllViews();
            binding.webView.setWebViewClient(null);
            binding.webView.destroy();
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            super.onDestroy();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first goes back in the page history and leaves the activity only when there is
        // none.
        if (binding.webView.canGoBack()) binding.webView.goBack();
        else super.onBackPressed();
    }

    private boolean isApk(String url_) {
        if (TextUtils.isEmpty(url_)) return false;
        if (url_.endsWith(apk)) return true;
        else if (url_.contains(apk) && url_.contains("?"))
            return url_.substring(0, url_.indexOf("?")).endsWith(apk);
        else return false;
    }
}
