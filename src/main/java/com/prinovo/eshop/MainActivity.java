/*
 * Runs the app's main screen as a browser built on the TBS/X5 WebView, exposing a JavaScript
 * bridge named Android to the pages it shows. On start it either shows the first-run agreement or
 * opens a link handed in by an intent. Otherwise it asks each configured server in turn for a
 * home-page configuration until one answers, then loads that page. Server replies come back
 * through receiveMessage as ResponseInfo objects keyed by request id. Results for the page go out
 * through sendToWeb, which runs a javascript: URL and clears the shared mWebYwlx and mWebYwid
 * fields that bridge calls fill in first.
 */
package com.prinovo.eshop;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.Gravity;
import android.webkit.JavascriptInterface;

import com.bumptech.glide.Glide;
import com.hjq.device.compat.DeviceOs;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.jakewharton.processphoenix.ProcessPhoenix;
import com.lt.app.AppHelper;
import com.lt.app.IntentHelper;
import com.lt.app.ResHelper;
import com.lt.common.BitmapDecoder;
import com.lt.common.ConvertHelper;
import com.lt.common.DebugHelper;
import com.lt.common.DeviceUuidFactory;
import com.lt.common.ImageHelper;
import com.lt.common.ListUtils;
import com.lt.crypto.EncryptUtils;
import com.lt.system.DynamicShortcutHelper;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.tencent.smtt.sdk.TbsListener;
import com.lorvario.common.dialog.DialogFactory;
import com.lorvario.common.listener.MyDialogListener;
import com.lorvario.common.ui.ActScan;
import com.lorvario.common.ui.ActWebView;
import com.lorvario.common.utils.ConfigHelper;
import com.lorvario.common.utils.JsonHelper;
import com.lorvario.common.utils.TbsHelper;
import com.lorvario.common.xeSetting;
import com.lorvario.common.xeConstant;
import com.prinovo.eshop.bean.AppVerInfo;
import com.prinovo.eshop.bean.ResponseInfo;
import com.prinovo.eshop.bean.UrlInfo;
import com.prinovo.eshop.bean.WebCallBackInfo;
import com.prinovo.eshop.databinding.ActMainBinding;
import com.prinovo.eshop.db.DbHelper;
import com.prinovo.eshop.db.model.DcBrowseRecord;
import com.prinovo.eshop.plug.UpdateHelper;
import com.prinovo.eshop.service.FloatingService;
import com.prinovo.eshop.ui.ActSetting;
import com.prinovo.eshop.ui.ActUrlInput;
import com.prinovo.eshop.utils.ComUtils;
import com.prinovo.eshop.utils.FloatingWindowManager;
import com.prinovo.eshop.utils.WebCallBackHelper;
import com.king.camera.scan.CameraScan;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Extends BaseAlbumAct, whose onPhotoChoose and onVideoChoose hooks hand picked media back to the
 * page's file chooser callbacks held here.
 */
public class MainActivity extends BaseAlbumAct {
    /**
     * Request ids passed to getRequest() and echoed back in ResponseInfo.what; receiveMessage
     * tells the three replies apart only by them, so they must stay distinct.
     */
    private static final int msg_ver = 10001;
    private static final int msg_auth_url = 10002;
    private static final int msg_home_config = 10003;
    /**
     * Request code for the ActScan activity; onActivityResult only reads a scan result under this
     * code with RESULT_OK.
     */
    public static final int SCAN_REQUEST_CODE = 100;
    private ActMainBinding binding;
    /**
     * Pending file-chooser callbacks: the single-Uri form from openFileChooser and the array form
     * from onShowFileChooser; each is cleared after its one delivery.
     */
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mUploadArrMessage;

    /**
     * lastAuthUrl is the address waiting for server verification and is loaded only if the reply
     * says valid; mWebYwlx and mWebYwid are the ids a bridge call supplies, echoed in its callback
     * and cleared by sendToWeb.
     */
    private String lastAuthUrl, mWebYwlx, mWebYwid;
    private  AppVerInfo mVersion;
    private IWXAPI api;
    private FloatingWindowManager mFloatingManager;
    /**
     * Set by checkX5AutoInstall or by switchX5Core; cbX5InstallFinish offers a restart only when
     * it is true.
     */
    private boolean mNeedAppRestart = false;
    /**
     * mUpgradeNeedTip is true for a user-requested version check, which shows a dialog or toast
     * even when nothing is forced; mScanFromWeb decides whether handleScan sends the result to the
     * page or treats it as a link.
     */
    private boolean mUpgradeNeedTip = false, mScanFromWeb = false;

    /**
     * Only messages above Msg_Base carry a ResponseInfo; a null object means the request failed
     * outright, so every dialog, including a progress dialog, is closed before the error toast.
     * The auth reply closes dialogs here because requestAuthUrl opened one, while the home-config
     * handler closes its own only when it stops retrying.
     */
    @Override
    protected void receiveMessage(final Message msg) {
        if (msg.what > Msg_Base) {
            ResponseInfo info = (ResponseInfo) msg.obj;
            if (info == null) {
                closeAllDialog();
                showToast(R.string.error_request);
                return;
            }
            if (info.what == msg_home_config) {
                handleHomeConfig(info);
            } else if (info.what == msg_ver) {
                handleAppVer(info);
            } else if (info.what == msg_auth_url) {//扫网站二维码地址
                closeAllDialog();
                handleAuthUrl(info);
            }
            return;
        }
    }

    /**
     * Assigns binding, which every other method uses to reach its views.
     */
    @Override
    protected View getLayoutView() {
        binding = ActMainBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Wires the toolbar buttons, sets up the WebView and decides what loads first. The right bar
     * button clears mScanFromWeb so its scan result is handled as a link instead of being returned
     * to the page.
     */
    @Override
    protected void init() {
        super.init();
        binding.ivBarLeft.setOnClickListener(view -> {
            loadHomePage(false);
        });
        binding.ivBarRight.setOnClickListener(view -> {
            mScanFromWeb = false;
            scan();
        });
        binding.ivBookmark.setOnClickListener(view -> {
            bookmarkUrl(binding.webView.getUrl(), "");
        });
        binding.ivBarSetting.setOnClickListener(view -> {
            startAct(new Intent().setClass(this, ActSetting.class));
        });
        binding.viewUrlInput.setOnClickListener(view -> startAct(ActUrlInput.class));
        binding.ivRefresh.setOnClickListener(view -> {
            binding.webView.reload();
        });
        binding.viewRefresh.setOnClickListener(view -> {
            binding.webView.reload();
        });
        // The WebView clients and the bridge must be attached before any URL loads below.
        initWebView();
        binding.tvBarTitle.setText(R.string.app_name);
        // Restores the saved choice between showing the page title and showing the URL bar.
        updateViewUrlTitle(xeSetting.getInstance().isHideUrl());
        // Each registered name matches a public method of this class taking one Object: cbUpgrade,
        // cbLoadUrl, cbLaunchMiniProgram and cbX5InstallFinish.
        addNotification("cbUpgrade");
        addNotification("cbLoadUrl");
        addNotification("cbLaunchMiniProgram");
        addNotification("cbX5InstallFinish");
        regToWx();
        //创建对象管理器
        mFloatingManager = FloatingWindowManager.getInstance(this);
        // On first run nothing loads until the agreement is accepted. Otherwise a link from the
        // launching intent takes priority, and only when none was handled is the home
        // configuration requested after 500 ms. The automatic X5 check runs in either of those two
        // cases.
        if (xeSetting.getInstance().isFirstRun()) {
            _handler.postDelayed(this::checkAgreement, 500);
        } else {
            if (!handleIntent(getIntent())) {
                _handler.postDelayed(this::requestHomeConfig, 500);
            }
            checkX5AutoInstall();
        }
    }

    /**
     * Writes each configured server address to the log, one entry each.
     */
    private void logServerList() {
        List<String> list = ConfigHelper.getInstance().getServerList();
        for (String s : list) {
            log(s);
        }
    }

    /**
     * Returns true when the intent started a load or a verification, so init skips the home-config
     * request. A VIEW link with http or https is verified through requestAuthUrl, not loaded
     * directly. An xeshop link with host open is verified only when its page query parameter is
     * itself a web address; other schemes fall through to the shortcut check.
     */
    private boolean handleIntent(Intent intent) {
        if (intent == null || intent.getAction() == null)
            return false;
        log("handleIntent:" + intent.getAction());

        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri data = intent.getData();
            if (data != null) {
                log(data.toString());
                if ("http".equals(data.getScheme()) || "https".equals(data.getScheme())) {
                    requestAuthUrl(data.toString());
                    return true;
                }
                if ("xeshop".equals(data.getScheme()) && "open".equals(data.getHost())) {
                    // 提取 page 参数
                    String page = data.getQueryParameter("page");
                    log("Page parameter: " + page);
                    if (ComUtils.isUrl(page)) {
                        requestAuthUrl(page);
                        return true;
                    }
                }
            }
        }
        // Shortcuts made by addCustomShortcut carry xe_action set to shortcut plus a url extra,
        // and that url is loaded without server verification. onNewIntent calls setIntent first,
        // so getIntent() here sees the newest intent.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null)
            return false;
        if ("shortcut".equals(bundle.getString("xe_action", ""))) {
            String url = bundle.getString("url", "");
            if (!TextUtils.isEmpty(url)) {
                binding.webView.loadUrl(url);
                return true;
            }
        }
        return false;
    }

    /**
     * The bridge name Android is how page scripts reach WebAppInterface; both clients are fields,
     * created with the activity, so they already exist here.
     */
    private void initWebView() {
        TbsHelper.getInstance().initSetting(this, binding.webView);
        // 添加 JavaScript 接口
        binding.webView.addJavascriptInterface(new WebAppInterface(), "Android");

        binding.webView.setWebViewClient(mWebViewClient);
        binding.webView.setWebChromeClient(mWebChromeClient);
    }

    /**
     * Installs the bundled 64-bit X5 core once, automatically. It skips Android versions above 13,
     * HarmonyOS devices, builds without the core asset, and devices where the attempt was already
     * made. The flag is saved before installing, so a failed install is not retried on the next
     * start. The result arrives in cbX5InstallFinish, where mNeedAppRestart set here triggers the
     * restart prompt.
     */
    public void checkX5AutoInstall() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            return;
        }
        //鸿蒙设备也忽略
        if (AppHelper.getInstance().isAssetExists(TbsHelper.tbsCoreName64) && !DeviceOs.isHarmonyOs() && !xeSetting.getInstance().isX5Init()) {
            mNeedAppRestart = true;
            xeSetting.getInstance().setIsX5Init(true);
            TbsHelper.getInstance().installTbs();
        }
    }

    /**
     * Routes every navigation through the app: shouldOverrideUrlLoading returns true on every
     * path, so the view never loads a link by itself and every load goes through view.loadUrl or a
     * scheme handler.
     */
    private final WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            WebView.HitTestResult hitTestResult = view.getHitTestResult();
            // An empty hit-test extra or an unknown hit type is treated as a navigation not
            // started by a tap, such as a redirect; a web address there is loaded at once without
            // the scheme checks.
            if (TextUtils.isEmpty(hitTestResult.getExtra()) || hitTestResult.getType() == WebView.HitTestResult.UNKNOWN_TYPE) {
                log("重定向: " + hitTestResult.getType() + " && EXTRA（）" + hitTestResult.getExtra() + "------");
                log("重定向:GetURL: " + view.getUrl() + "\ngetOriginalUrl()" + view.getOriginalUrl());
                log("重定向:URL: " + url);
                if (ComUtils.isUrl(url)) {
                    view.loadUrl(url);
                    return true;
                }
            }
            // handleUrlLoading returns false only for a web address, which is then loaded in the
            // view; true means it already dialed, mailed, opened an app, or dropped the link.
            if (!handleUrlLoading(url)) {
                view.loadUrl(url);
                return true;

            }
            return true;
        }

        // X5 - TBS 浏览器
        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler,
                                       SslError sslError) {
            // 证书校验失败时不继续加载
            sslErrorHandler.cancel();
            // The handler is cancelled before the superclass call, so the failing page is not
            // shown.
            super.onReceivedSslError(webView, sslErrorHandler, sslError);
        }

        // Each new page hides the error overlay; onReceivedHttpError shows it again if this page's
        // main request fails.
        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            //开始加载页面，网络相关的错误全部弃用
            binding.viewNetworkErr.setVisibility(View.GONE);
            super.onPageStarted(webView, url, favicon);
        }

        // After each page finishes, the script reads the href of the first link element whose rel
        // contains icon; the value is only logged. The bookmark star is then refreshed for the
        // page now shown.
        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            //在WebViewClient中，关于页面加载相关处理通常通过onPageStarted、onPageFinished等方法来实现。要获取网页的favicon图标地址，可以尝试在页面加载完成后（如onPageFinished时）通过JavaScript来查找图标链接元素，然后获取其链接地址。
            // 创建 JS 代码
            String jsCode =
                    "(function() {" +
                            "var links = document.querySelectorAll('link[rel~=\"icon\"]');" +
                            "if (links.length > 0) {" +
                            "   return links[0].href;" + // 获取第一个 favicon 图标的 URL
                            "} else {" +
                            "   return '';" +  // 如果没有找到 favicon 图标，返回空字符串
                            "}" +
                            "})();";
            // evaluateJavascript hands back the value as a JSON string, so the quotes are
            // stripped: a returned quoted empty string becomes an empty string.
            webView.evaluateJavascript(jsCode, result -> {
                // 获取返回的 favicon 图标 URL
                if (result != null) {
                    String faviconUrl = result.replace("\"", "").trim();  // 清理返回的字符串
                    DebugHelper.e("icon_url:" + faviconUrl);
                }
            });
            updateViewBookmark();
        }

        // Only a failing main-frame request shows the overlay; failed images, scripts and other
        // sub-requests are ignored. The status code, for example 404, is formatted into the
        // overlay text.
        @Override
        public void onReceivedHttpError(
                WebView view,
                WebResourceRequest request,
                WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            if (request.isForMainFrame()) {
                // 主框架请求出错
                binding.viewNetworkErr.setVisibility(View.VISIBLE);
                binding.tvNetworkErr.setText(ResHelper.getString(R.string.tip_network_code_err, errorResponse.getStatusCode()));
            }
        }
    };

    private final WebChromeClient mWebChromeClient = new WebChromeClient() {

        // The bar hides at 100 and reappears as soon as a later load reports less than 100.
        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            if (newProgress >= 100) {
                binding.progressBar.setVisibility(View.GONE);
            } else {
                if (binding.progressBar.getVisibility() != View.VISIBLE) {
                    binding.progressBar.setVisibility(View.VISIBLE);
                }
                binding.progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(webView, newProgress);
        }

        // An empty title or about:blank shows the app name and writes no history. Otherwise the
        // title and URL are shown, and the browse record for the current URL gets the title as its
        // name through UpdateInsertBrowseRecord.
        @Override
        public void onReceivedTitle(WebView webView, String title) {
            if (TextUtils.isEmpty(title) || "about:blank".equals(title)) {
                binding.tvBarTitle.setText(R.string.app_name);
            } else {
                binding.tvBarTitle.setText(title.trim());
                binding.tvUrlInput.setText(binding.webView.getUrl());
                DcBrowseRecord dcBrowseRecord = DcBrowseRecord.New(binding.webView.getUrl());
                dcBrowseRecord.name = title;
                DbHelper.getInstance().UpdateInsertBrowseRecord(dcBrowseRecord);
            }
            super.onReceivedTitle(webView, title);
        }

        // Saves the page icon into the cache directory under the record's iconId and then updates
        // the record. addCustomShortcut reads icon files from the same cache directory. On an
        // IOException only the message is logged and the record is not updated.
        @Override
        public void onReceivedIcon(WebView webView, Bitmap icon) {
            if (icon != null) {
                DcBrowseRecord dcBrowseRecord = DcBrowseRecord.New(binding.webView.getUrl());
                File iconFile = new File(getCacheDir(), dcBrowseRecord.iconId);
                try {
                    ImageHelper.getInstance().saveBitmap(icon, iconFile.getPath(), 1);
                    DebugHelper.e("IconId 1:" + dcBrowseRecord.iconId);
                    DbHelper.getInstance().UpdateInsertBrowseRecord(dcBrowseRecord);
                } catch (IOException e) {
                    DebugHelper.e(e.getMessage());
                }
            }
            super.onReceivedIcon(webView, icon);
        }

        // Stores the touch-icon address on the current URL's record; addCustomShortcut downloads
        // the icon when a record's first icon is a web address.
        @Override
        public void onReceivedTouchIconUrl(WebView webView, String url, boolean precomposed) {
            DebugHelper.e("onReceivedTouchIconUrl:" + url);
            DcBrowseRecord dcBrowseRecord = DcBrowseRecord.New(binding.webView.getUrl());
            dcBrowseRecord.touchIconUrl = url;
            DbHelper.getInstance().UpdateInsertBrowseRecord(dcBrowseRecord);
            super.onReceivedTouchIconUrl(webView, url, precomposed);
        }

        // Every path answers the request exactly once: the left button grants all requested
        // resources, while the right button or closing the dialog denies them.
        @Override
        public void onPermissionRequest(final PermissionRequest permissionRequest) {
            // webview的授权申请: the user allows or refuses it for the page's origin
            showDialog("网页 " + permissionRequest.getOrigin() + " 请求使用摄像头或麦克风等设备，是否允许？",
                    R.string.sure, R.string.cancel, new MyDialogListener() {
                        @Override
                        public void onClickLeftButton() {
                            permissionRequest.grant(permissionRequest.getResources());
                        }

                        @Override
                        public void onClickRightButton() {
                            permissionRequest.deny();
                        }

                        @Override
                        public void onClose() {
                            permissionRequest.deny();
                        }
                    });
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            return super.onConsoleMessage(consoleMessage);
        }


        // Confirms at once and returns true, so a page alert() returns immediately and no dialog
        // is shown.
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            result.confirm();

            return true;
        }


        // When the X5 core is loaded, the superclass chooser handles the request. Otherwise the
        // app's own picker opens and the callback is kept for onPhotoChoose or onVideoChoose.
        // Returning true tells the view that a result will be delivered later.
        @Override
        public boolean onShowFileChooser(
                WebView webView,
                ValueCallback<Uri[]> filePathCallback,
                FileChooserParams fileChooserParams) {
            log("onShowFileChooser");
            log(JsonHelper.toJson(fileChooserParams));
            if (xeSetting.getInstance().isX5Load()) {
                return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
            } else {
                // Only an accept type equal to .mp4 opens the video picker; any other list opens
                // the single-image picker.
                if (isVideoContain(fileChooserParams.getAcceptTypes())) {
                    showVideoCameraAlbumChooseDialog();
                } else {
                    showImageCameraAlbumChooseDialog(1);
                }
                mUploadArrMessage = filePathCallback;
                return true;
            }
        }

        // Single-Uri chooser path; the accept string is searched for substrings rather than
        // matched whole.
        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            mUploadMessage = uploadMsg;
            if (acceptType != null) {
                // The .png test comes first, so an accept string listing both .png and .mp4 opens
                // the image picker; anything else, or null, also opens the image picker.
                if (acceptType.contains(".png")) {
                    //拍照
                    showImageCameraAlbumChooseDialog(1);
                } else if (acceptType.contains(".mp4")) {
                    //拍摄视频
                    showVideoCameraAlbumChooseDialog();
                } else {
                    //选择本地文件
                    showImageCameraAlbumChooseDialog(1);
                }
            } else {
                showImageCameraAlbumChooseDialog(1);
            }
            log("openFileChooser,acceptType:" + acceptType + " capture:" + capture);
        }
    };

    private boolean isVideoContain(String[] acceptTypes) {
        if (acceptTypes == null) return false;
        for (String type : acceptTypes) {
            if (".mp4".equals(type)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Delivers only the first chosen item, even when several come back; a null list passes null,
     * which ends the page's request with no file. Both callbacks are cleared so neither can be
     * answered twice.
     */
    @Override
    protected void onPhotoChoose(List<Photo> photos) {
        log("onPhotoChoose");
        if (mUploadMessage != null) {
            if (photos != null) {
                mUploadMessage.onReceiveValue(photos.get(0).uri);
            } else {
                mUploadMessage.onReceiveValue(null);
            }
            mUploadMessage = null;
        }
        if (mUploadArrMessage != null) {
            if (photos != null) {
                mUploadArrMessage.onReceiveValue(new Uri[]{photos.get(0).uri});
            } else {
                mUploadArrMessage.onReceiveValue(null);
            }
            mUploadArrMessage = null;
        }
    }

    /**
     * Same delivery as onPhotoChoose for video picks: first item only, null when nothing was
     * chosen, and each callback cleared after use.
     */
    @Override
    protected void onVideoChoose(List<Photo> photos) {
        if (mUploadMessage != null) {
            if (photos != null) {
                mUploadMessage.onReceiveValue(photos.get(0).uri);
            } else {
                mUploadMessage.onReceiveValue(null);
            }
            mUploadMessage = null;
        }

        if (mUploadArrMessage != null) {
            if (photos != null) {
                mUploadArrMessage.onReceiveValue(new Uri[]{photos.get(0).uri});
            } else {
                mUploadArrMessage.onReceiveValue(null);
            }
            mUploadArrMessage = null;
        }
    }

    /**
     * The URL is read on the calling thread before the worker starts, so the worker only queries
     * the database; the icon change is posted back to the UI thread.
     */
    private void updateViewBookmark() {
        final String url = binding.webView.getUrl();
        new Thread(() -> {
            boolean isBookmark = DbHelper.getInstance().isUrlBookmark(url);
            runOnUiThread(() -> {
                if (isBookmark) {
                    binding.ivBookmark.setImageResource(R.drawable.favorited);
                } else {
                    binding.ivBookmark.setImageResource(R.drawable.not_favorited);
                }
            });
        }).start();
    }

    /**
     * INVISIBLE rather than GONE keeps the hidden view's space in the bar, so switching does not
     * move the other bar items.
     */
    private void updateViewUrlTitle(boolean isHide) {
        if (isHide) {
            binding.tvBarTitle.setVisibility(View.VISIBLE);
            binding.viewUrlInput.setVisibility(View.INVISIBLE);
        } else {
            binding.tvBarTitle.setVisibility(View.INVISIBLE);
            binding.viewUrlInput.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns true when the link must not be loaded in the view, having been handled or dropped,
     * and false only for a web address. tel, mailto and geo start the dialer, a mail sender or a
     * map viewer. The xeapp scheme is swallowed, and weixin or wechat links open that app. Any
     * other non-web scheme is also dropped. handleScan reuses the same result to sort scanned
     * text.
     */
    private boolean handleUrlLoading(String url) {
        if (TextUtils.isEmpty(url)) {
            return true;
        } else if (url.startsWith("tel:")) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_DIAL);
            intent.setData(Uri.parse(url));
            startActivity(intent);
            return true;
        } else if (url.startsWith("mailto:")) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse(url));
            startActivity(intent);
            return true;
        } else if (url.startsWith("geo:")) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
            return true;
        } else if (url.startsWith("xeapp://")) {
            return true;
        } else if (url.startsWith("weixin://") || url.startsWith("wechat://")) {
            IntentHelper.getInstance().openAppByScheme(this, url);
            return true;
        }
        return !ComUtils.isUrl(url);
    }

    /**
     * setIntent comes before handleIntent because the shortcut branch reads extras from
     * getIntent(). The return value is ignored, so no home-config request follows here.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(getIntent());
    }

    /**
     * The system back key, the base class's intercepted back action and onKeyDown all step back
     * through web history before asking to leave.
     */
    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * Returning true makes the base class route back presses to handleCustomBackAction.
     */
    @Override
    protected boolean shouldInterceptBack() {
        return true;
    }

    @Override
    protected void handleCustomBackAction() {
        log("handleCustomBackAction");
        back();
    }

    /**
     * Consumes the back key only while the view has history; otherwise the superclass gets the
     * key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()) {// 表示按返回键
            binding.webView.goBack(); // 后退
            return true; // 已处理
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Tells the page the app went to the background, unless TbsHelper reports the view empty.
     * sendToWeb does not clear pending bridge ids for this name or onAndroidResume, so a request
     * in progress survives the pause.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (!TbsHelper.getInstance().isEmpty(binding.webView)) {
            sendToWeb("onAndroidPause", "");
        }
    }

    /**
     * Mirror of onPause with onAndroidResume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!TbsHelper.getInstance().isEmpty(binding.webView)) {
            sendToWeb("onAndroidResume", "");
        }
    }

    /**
     * Stops loading, detaches child views and the client, then destroys the view. Any Throwable is
     * only printed, and finally makes sure super.onDestroy() always runs.
     */
    @Override
    protected void onDestroy() {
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

    /**
     * Install-permission settings return here under INSTALL_PACKAGES_REQUEST_CODE; RESULT_OK
     * retries the upgrade. A cancelled scan, without RESULT_OK, is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == xeConstant.INSTALL_PACKAGES_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                upgrade();
            } else {
                log("无权限");
            }
        } else if (requestCode == SCAN_REQUEST_CODE && resultCode == RESULT_OK) {
            handleScan(data.getStringExtra(CameraScan.SCAN_RESULT));
        }
    }

    /**
     * A granted install permission starts the upgrade; a denial on Android 8 or later opens the
     * install-source settings, whose result returns through onActivityResult.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == xeConstant.INSTALL_PACKAGES_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                upgrade();
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    IntentHelper.getInstance().startInstallPermissionSettingActivity(this, xeConstant.INSTALL_PACKAGES_REQUEST_CODE);
                }
            }
        }
    }

    private void loadUrl(String url) {
        logW("load:" + url);
        binding.webView.loadUrl(url);
    }

    /**
     * Registered callback; the payload must be a String, and an empty one is ignored.
     */
    public void cbLoadUrl(Object obj) {
        String url = (String) obj;
        if (!TextUtils.isEmpty(url)) {
            loadUrl(url);
        }
    }

    /**
     * The function name is the fixed prefix plus mWebYwlx from the last launchMiniProgram call:
     * ywlx A1 gives appCallBackLaunchMiniProgramA1.
     */
    public void cbLaunchMiniProgram(Object obj) {
        String data = (String) obj;
        sendToWeb("appCallBackLaunchMiniProgram" + mWebYwlx, data);
    }

    /**
     * The payload is the install result code; the work is posted to the UI thread because it shows
     * dialogs and toasts.
     */
    public void cbX5InstallFinish(Object obj) {
        runOnUiThread(() -> {
            int code = (int) obj;
            // On success the page is told first; the restart dialog follows only when
            // mNeedAppRestart is set, and setUnCancel leaves its button as the only way out. Any
            // other code is shown in a toast.
            if (code == TbsListener.ErrorCode.DOWNLOAD_INSTALL_SUCCESS) {
                sendToWeb(WebCallBackHelper.getInstance().newX5InstallSuccess(mWebYwlx, mWebYwid));
                if (mNeedAppRestart) {
                    showDialog(R.string.x5_install_success, R.string.restart_app_now, new MyDialogListener() {
                        @Override
                        public void onClickLeftButton() {
                            ProcessPhoenix.triggerRebirth(MainActivity.this);
                        }
                    }).setUnCancel();
                }
            } else {
                showToast("安装X5内核失败，code:" + code);
            }
        });
    }

    //--------动态申请存储权限相关-----------

    private void requestPermissionX5Install() {
        // Asks for broad storage access before installing the X5 core. On denial the page receives
        // failure code -101. A permission not permanently refused gets the settings dialog after
        // one second, and a permanently refused one only a toast. On a grant, installTbs runs and
        // its outcome reaches cbX5InstallFinish.
        XXPermissions.with(this)
                .permission(PermissionLists.getManageExternalStoragePermission())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onResult(List<IPermission> grantedList, List<IPermission> deniedList) {
                        if (!deniedList.isEmpty()) {
                            //是否有不同意的权限被永久拒绝同意，判断是否有某权限被永久拒绝同意
                            if (!XXPermissions.isDoNotAskAgainPermissions(MainActivity.this, deniedList)) {
                                _handler.postDelayed(() -> showPermSettingDialog(deniedList), 1000);
                            } else {
                                showToast("必要权限获取失败");
                            }
                            sendToWeb(WebCallBackHelper.getInstance().newX5InstallFailed(mWebYwlx, mWebYwid, -101, "获取存储权限失败"));
                        } else {
                            log("获取存储权限成功");
                            TbsHelper.getInstance().installTbs();
                        }
                    }
                });
    }

    /**
     * Requests overlay permission for the floating window. A denial reports openFloatingWindow
     * with data false to appCallBack plus mWebYwlx. A grant shows the window, and
     * showFloatingWindow reports the real showing state.
     */
    private void requestFloatingPermission() {
        XXPermissions.with(this)
                .permission(PermissionLists.getSystemAlertWindowPermission())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onResult(List<IPermission> grantedList, List<IPermission> deniedList) {
                        if (!deniedList.isEmpty()) {
                            //是否有不同意的权限被永久拒绝同意，判断是否有某权限被永久拒绝同意
                            if (!XXPermissions.isDoNotAskAgainPermissions(MainActivity.this, deniedList)) {
                                _handler.postDelayed(() -> showPermSettingDialog(deniedList), 1000);
                            } else {
                                showToast("必要权限获取失败");
                            }
                            Map<String, Object> userData = new HashMap<>();
                            userData.put("action", "openFloatingWindow");
                            userData.put("data", false);
                            userData.put("ywlx", mWebYwlx);
                            userData.put("ywid", mWebYwid);
                            sendToWeb("appCallBack" + mWebYwlx, JsonHelper.toJson(userData));
                        } else {
                            log("获取悬浮窗权限成功");
                            showFloatingWindow(true);
                        }
                    }
                });
    }
    //--------动态申请存储权限相关

    private void requestAppVer(boolean needTip) {
        // Saved before the throttle test so handleAppVer sees this call's choice. Automatic checks
        // are skipped within two hours, 7,200,000 ms, of the last one; a user request always goes
        // out.
        mUpgradeNeedTip = needTip;
        //降低请求频率，两小时内不重复检查版本
        if (!needTip && System.currentTimeMillis() - xeSetting.getInstance().getUpgradeCheck() < 2 * 60 * 60 * 1000) {
            return;
        }
        getRequest().appVer(msg_ver);
        // The timestamp is stored when the request is sent, so a failed automatic check also
        // starts the two-hour pause.
        xeSetting.getInstance().setUpgradeCheck(System.currentTimeMillis());
    }

    /**
     * Only the newest address is kept: a second call before the first reply overwrites
     * lastAuthUrl, and whichever reply arrives decides whether that newest address loads.
     */
    private void requestAuthUrl(String url) {
        showProgressDialog();
        lastAuthUrl = url;
        getRequest().authUrl(msg_auth_url, url);
    }

    private void requestHomeConfig() {
        // Each failover retry calls back in here, so the progress dialog is shown only when none
        // is already open and one dialog covers the whole round of servers.
        if (mDialogProgress == null || !mDialogProgress.isShow()) {
            showProgressDialog(R.string.req_home_config);
        }
        getRequest().homeConfig(msg_home_config);
    }

    /**
     * Loads the stored home page, adding ts with the current milliseconds after an ampersand, so
     * every load gets a different URL.
     */
    private void loadHomePage(final boolean autoRefresh) {
        String homePage = ConfigHelper.getInstance().getHomePage(autoRefresh, ResHelper.getString(R.string.app_name));
        if (homePage == null) {
            // after a failed configuration round (autoRefresh) nothing is stored to fall back to:
            // no new round, the home button asks again
            if (!autoRefresh) {
                requestHomeConfig();
            }
        } else {
            // For example, a stored home page ending in a=1 becomes a=1&ts= followed by the
            // current time in milliseconds.
            loadUrl(homePage + "&ts=" + System.currentTimeMillis());
        }
    }

    /**
     * Registers the app with the WeChat API and, on Android 8 or later, registers it again
     * whenever the refresh broadcast arrives. RECEIVER_EXPORTED lets that broadcast come from
     * another app.
     */
    private void regToWx() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    api.registerApp("YOUR_WECHAT_APP_ID");
                }
            };
            registerReceiver(receiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"), Context.RECEIVER_EXPORTED);
        }
    }


    /**
     * A reply that is not OK is ignored without a message. The filing number is saved from every
     * parsed reply. The server's appVersion is parsed as an int and compared with the installed
     * version code.
     */
    private void handleAppVer(final ResponseInfo info) {
        if (info.isOk()) {
            mVersion = JsonHelper.parseObject(info.data, AppVerInfo.class);
            if (mVersion == null) {
                showToast(R.string.error_request);
                return;
            }
            xeSetting.getInstance().setFilingNumber(mVersion.filingNumber);
            if (ConvertHelper.getInstance().getInt(mVersion.appVersion) > AppHelper.getInstance().getAppVersionCode()) {
                // Example: the server says 25 and 24 is installed; an automatic check without
                // forceUpdate shows nothing, while checkUpdate or forceUpdate opens the dialog. An
                // equal or lower version shows a toast only for checkUpdate.
                if (mUpgradeNeedTip || mVersion.forceUpdate) {
                    showUpgradeDialog();
                }
            } else {
                if (mUpgradeNeedTip) {
                    showToast(R.string.app_ver_is_new);
                }
            }
        }
    }

    /**
     * Builds the upgrade prompt from mVersion and returns quietly when no version was loaded.
     */
    private void showUpgradeDialog() {
        if (mVersion == null) {
            return;
        }
        String btnLeftText = ResHelper.getString(R.string.next_tip);
        String hint = ResHelper.getString(R.string.upgrade_hint, mVersion.versionCode, "");
        // A forced update turns the left button into exit and adds a line to the hint.
        if (mVersion.forceUpdate) {
            btnLeftText = ResHelper.getString(R.string.exit_app);
            hint = ResHelper.getString(R.string.upgrade_hint, mVersion.versionCode, "\n最新版本更新了重要内容，请更新后使用！");
        }
        DialogFactory factory = showDialog(ResHelper.getString(R.string.upgrade_title), hint, btnLeftText, R.string.upgrade_yes,
                Gravity.CENTER_HORIZONTAL, new MyDialogListener() {
                    @Override
                    public void onClickRightButton() {
                        upgrade();
                    }

                    @Override
                    public void onClickLeftButton() {
                        if (mVersion.forceUpdate) {
                            exitApp();
                        } else {
                            closeAllDialog();
                        }
                    }

                    @Override
                    public void onClose() {
                        if (mVersion.forceUpdate) {
                            exitApp();
                        }
                    }
                });
        // Neither back nor an outside touch dismisses the prompt; for a forced update, closing it
        // also exits the app.
        factory.setCancelable(false);
        factory.setCanceledOnTouchOutside(false);

    }

    /**
     * The reply data is read as a boolean: true loads the remembered lastAuthUrl, false shows a
     * tip, and a failed reply shows its error message.
     */
    private void handleAuthUrl(ResponseInfo resp) {
        if (resp.isOk()) {
            boolean valid = ConvertHelper.getInstance().getBoolean(resp.data);
            if (valid) {
                binding.webView.loadUrl(lastAuthUrl);
            } else {
                showDialogTips(R.string.url_auth_failed);
            }
        } else {
            showToast("验证失败：" + resp.getErrorMsg());
        }
    }

    private void handleHomeConfig(ResponseInfo resp) {
        if (resp.isOk()) {
            if (!TextUtils.isEmpty(resp.data)) {
                // Success with non-empty data saves the working server index in the settings and
                // stores the home page. It then loads the page and starts the automatic version
                // and X5 checks. An OK reply with empty data falls through to the failover below,
                // the same as an error.
                xeSetting.getInstance().setServerId(ConfigHelper.getInstance().getServerId());
                closeAllDialog();
                ConfigHelper.getInstance().setHomePage(resp.data);
                loadHomePage(false);
                requestAppVer(false);
                checkX5AutoInstall();
                return;
            }
        } else {
            logW("获取配置失败：" + resp.getErrorMsg() + " server:" + ConfigHelper.getInstance().getServer());
        }
        //加载失败的处理
        List<String> serverList = ConfigHelper.getInstance().getServerList();
        // With no server list there is nothing to try next, so the progress dialog is closed and
        // nothing loads.
        if (ListUtils.isEmpty(serverList)) {
            closeAllDialog();
            return;
        }
        int serverId = ConfigHelper.getInstance().getServerId();

        // Failover walks through the list in order. With three servers, index 0 fails and 1 is
        // tried, then 2; when 2 fails, 2 + 1 >= 3, so the index goes back to 0 and the tip
        // appears.
        if (serverId + 1 >= serverList.size()) {
            closeAllDialog();
            ConfigHelper.getInstance().setServerId(0);
            showDialogTips("初始化配置失败");
            // After a full failed round, loadHomePage(true) tries to fall back to a stored page.
            // Its true argument stops it from starting another request round when nothing is
            // stored.
            loadHomePage(true);
        } else {
            // The next index is saved before the request, so the next reply is handled against the
            // server just asked.
            ConfigHelper.getInstance().setServerId(serverId + 1);
            requestHomeConfig();
        }
    }

    /**
     * Empty scan text is ignored. mScanFromWeb is not reset here; the bar button and startScan set
     * it before each scan.
     */
    private void handleScan(final String scanData) {
        log("handleScan:" + scanData);
        if (TextUtils.isEmpty(scanData)) return;
        // A scan started by the page returns its result to appCallBackScan with the page's ywid
        // and no ywlx.
        if (mScanFromWeb) {
            Map<String, Object> userData = new HashMap<>();
            userData.put("action", "scanResult");
            userData.put("data", scanData);
            userData.put("ywid", mWebYwid);
            sendToWeb("appCallBackScan", JsonHelper.toJson(userData));
        } else if (handleUrlLoading(scanData)) {
            mWebYwlx = "LLQ_SYS";
            mWebYwid = "100009";
            Map<String, Object> userData = new HashMap<>();
            userData.put("action", "scanResult");
            userData.put("data", scanData);
            userData.put("ywlx", mWebYwlx);
            userData.put("ywid", mWebYwid);
            sendToWeb("appCallBackScan", JsonHelper.toJson(userData));
        } else {
            // A scanned web address must pass server verification before handleAuthUrl loads it.
            requestAuthUrl(scanData);
        }
    }

    /**
     * With no history left, the user must confirm leaving; confirming calls IntentHelper.goHome
     * instead of finishing this activity.
     */
    private void back() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            showDialog("是否确定退出应用？", R.string.sure, R.string.cancel, new MyDialogListener() {
                @Override
                public void onClickLeftButton() {
                    IntentHelper.getInstance().goHome(MainActivity.this);
                }
            });
        }
    }

    /**
     * After the camera permission is granted, ActScan is opened, and its text comes back through
     * onActivityResult as SCAN_REQUEST_CODE.
     */
    private void scan() {
        XXPermissions.with(this)
                .permission(PermissionLists.getCameraPermission())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onResult(List<IPermission> grantedList, List<IPermission> deniedList) {
                        if (!deniedList.isEmpty()) {
                            //是否有不同意的权限被永久拒绝同意，判断是否有某权限被永久拒绝同意
                            if (!XXPermissions.isDoNotAskAgainPermissions(MainActivity.this, deniedList)) {
                                _handler.postDelayed(() -> showPermSettingDialog(deniedList), 1000);
                            } else {
                                showToast("必要权限获取失败");
                            }
                        } else {
                            log("获取权限成功");
                            Intent intent = new Intent(MainActivity.this, ActScan.class);
                            startActivityForResult(intent, SCAN_REQUEST_CODE);
                        }
                    }
                });
    }

    /**
     * Adds a home-screen shortcut that reopens this activity on the given URL; without a domain
     * nothing happens.
     */
    private void addCustomShortcut(String url, String name) {
        String domain = ComUtils.extractDomain(url);
        if (domain == null) {
            return;
        }
        // Runs off the UI thread because it queries the database and blocks on Glide's
        // submit().get() for remote icons.
        new Thread(() -> {
            String title = name;
            HashMap<String, Object> extras = new HashMap<>();
            extras.put("xe_action", "shortcut");
            extras.put("url", url);
            DcBrowseRecord browseRecord = DbHelper.getInstance().getBrowseRecordDao().find(domain);
            // The shortcut id is the MD5 hash of the domain, so two shortcuts for pages on the
            // same domain share one id.
            String iconId = EncryptUtils.md5(domain);
            Icon icon = null;
            if (browseRecord != null) {
                // A caller's title wins over the stored record name.
                if (TextUtils.isEmpty(title)) {
                    title = browseRecord.name;
                }
                //临时字段记录icon文件路径
                String iconName = browseRecord.getFirstIcon();
                DebugHelper.e(iconName);
                // A web-address icon is downloaded through Glide; a failure is only logged and the
                // fallback icon is used later.
                if (ComUtils.isUrl(iconName)) {
                    try {
                        Bitmap bitmap = Glide.with(this).asBitmap().load(iconName).submit().get();
                        DebugHelper.e("获取图标ICON");
                        icon = Icon.createWithBitmap(bitmap);
                    } catch (Exception e) {
                        DebugHelper.e("获取图标ICON失败：" + e);
                    }
                } else {
                    // Any other value is read as a file name in the cache directory, where
                    // onReceivedIcon saves icons, and is decoded at about 100 by 100.
                    File iconFile = new File(getCacheDir(), iconName);
                    if (iconFile.exists()) {
                        icon = Icon.createWithBitmap(BitmapDecoder.getInstance().
                                decodeSampledBitmapFromFile(iconFile.getPath(), 100, 100));
                    }
                }
            }
            // With no title the short label becomes a fixed default and the long label becomes the
            // domain.
            String shortLabel = TextUtils.isEmpty(title) ? "快捷方式" : title;
            String longLabel = TextUtils.isEmpty(title) ? domain : title;
            // The app icon is used whenever no page icon could be loaded.
            if (icon == null) {
                icon = Icon.createWithResource(this, R.mipmap.eshop);
            }
            // The extras are the ones handleIntent looks for, so tapping the shortcut loads the
            // URL directly.
            DynamicShortcutHelper.getInstance().addCustomShortcut(this, iconId, shortLabel, longLabel, icon, MainActivity.class, extras);
        }).start();
    }


    /**
     * Downloads the version in mVersion; nothing happens before a version has been loaded or
     * supplied.
     */
    private void upgrade() {
        if (mVersion == null)
            return;
        new UpdateHelper(this).update(mVersion.downloadUrl, mVersion.versionCode, null);
    }

    /**
     * Registered callback; the payload must be an AppVerInfo, which replaces mVersion before the
     * download starts.
     */
    public void cbUpgrade(Object obj) {
        mVersion = (AppVerInfo) obj;
        upgrade();
    }

    /**
     * changeUrlBookmark toggles the bookmark on a worker thread; the result is handled on the UI
     * thread.
     */
    private void bookmarkUrl(final String url, final String name) {
        new Thread(() -> {
            int result = DbHelper.getInstance().changeUrlBookmark(url, name);
            runOnUiThread(() -> {
                // -1 means an invalid URL and leaves the star as it is; 1 means added and 2 means
                // removed. Any other value shows no toast but still refreshes the star.
                if (result == -1) {
                    showToast(R.string.err_invalid_url);
                } else {
                    if (result == 1) {
                        showToast(R.string.bookmark_success);
                    } else if (result == 2) {
                        showToast(R.string.cancel_bookmark_success);
                    }
                    updateViewBookmark();
                }
            });
        }).start();
    }

    private void showFloatingWindow(boolean needCallBack) {
        // Android 8 and later need startForegroundService to start the service from here; older
        // versions use startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(new Intent(this, FloatingService.class));
        } else {
            startService(new Intent(this, FloatingService.class));
        }
        mFloatingManager.show();
        // The callback reports isShowing() after show(), so the page learns whether the window
        // actually appeared.
        if (needCallBack) {
            Map<String, Object> userData = new HashMap<>();
            userData.put("action", "openFloatingWindow");
            userData.put("data", mFloatingManager.isShowing());
            userData.put("ywlx", mWebYwlx);
            userData.put("ywid", mWebYwid);
            sendToWeb("appCallBack" + mWebYwlx, JsonHelper.toJson(userData));
        }
    }

    /**
     * Runs on the UI thread, where the view is driven through a javascript: URL. The ids are
     * cleared after every callback except the two lifecycle notices, so each bridge request's ids
     * serve one reply.
     */
    private void sendToWeb(String funcName, String content) {
        runOnUiThread(() -> {
            // 转义参数，避免破坏JS字符串
            String escaped = content == null ? null : content.replace("\\", "\\\\").replace("'", "\\'")
                    .replace("\n", "\\n").replace("\r", "\\r");
            // Example: funcName f with content it's gives javascript:f('it\'s'). A null content is
            // joined as the text null.
            String script = "javascript:" + funcName + "('" + escaped + "')";
            log(script);
            // NOT_CALL_BACK as the pending ywlx suppresses the script, but the ids are still
            // cleared below.
            if (!"NOT_CALL_BACK".equals(mWebYwlx)) {
                // 执行JS文件的方法loadUrl
                binding.webView.loadUrl(script);
            }
            if (!"onAndroidPause".equals(funcName) && !"onAndroidResume".equals(funcName)) {
                mWebYwlx = "";
                mWebYwid = "";
            }
        });
    }

    /**
     * Unpacks a prepared callback; a null one sends nothing.
     */
    private void sendToWeb(final WebCallBackInfo callBackInfo) {
        if (callBackInfo != null) {
            sendToWeb(callBackInfo.funcName, callBackInfo.content);
        }
    }

    /**
     * Methods the page calls as window.Android; those that touch views or dialogs post their work
     * with runOnUiThread.
     */
    public class WebAppInterface {
        WebAppInterface() {
        }

        @JavascriptInterface
        public String getDeviceInfo() {
            return Build.MODEL;
        }

        @JavascriptInterface
        public String getAppInfo() {
            Map<String, String> map = new HashMap<>();
            map.put("verCode", String.valueOf(AppHelper.getInstance().getAppVersionCode()));
            map.put("verName", AppHelper.getInstance().getAppVersionName());
            map.put("appName", ResHelper.getString(R.string.app_name));
            map.put("appPackageName", getPackageName());
            return JsonHelper.toJson(map);
        }

        @JavascriptInterface
        public String getUid() {
            return DeviceUuidFactory.getInstance().getDeviceId();
        }

        /**
         * Any key the page chooses is written into the app's preference store; readConfig returns
         * an empty string for a missing key.
         */
        @JavascriptInterface
        public void writeConfig(String key, String data) {
            xeSetting.getInstance().getPreference().putString(key, data);
        }

        @JavascriptInterface
        public String readConfig(String key) {
            return xeSetting.getInstance().getPreference().getString(key, "");
        }

        @JavascriptInterface
        public void startScan(String ywid) {
            // Both fields are set before the scan starts so that handleScan returns the result to
            // the page with this ywid.
            mScanFromWeb = true;
            mWebYwid = ywid;
            runOnUiThread(() -> scan());
        }

        /**
         * Saves the choice, so init restores it on the next start, and switches the bar at once.
         */
        @JavascriptInterface
        public void setIsHideUrl(boolean isHide) {
            log("setIsHideUrl->" + isHide);
            xeSetting.getInstance().setIsHideUrl(isHide);
            runOnUiThread(() -> {
                updateViewUrlTitle(isHide);
            });
        }

        @JavascriptInterface
        public boolean isHideUrl() {
            return xeSetting.getInstance().isHideUrl();
        }

        @JavascriptInterface
        public void bookmark(final String url, String name) {
            runOnUiThread(() -> {
                String bookmarkUrl = url;
                // An empty url falls back to the current page, read on the UI thread.
                if (TextUtils.isEmpty(url)) {
                    bookmarkUrl = binding.webView.getUrl();
                }
                bookmarkUrl(bookmarkUrl, name);
            });
        }

        @JavascriptInterface
        public void addShortcut(final String url, String title) {
            runOnUiThread(() -> {
                String shortcutUrl = url;
                // An empty url falls back to getOriginalUrl(), the address the current load
                // started from.
                if (TextUtils.isEmpty(url)) {
                    shortcutUrl = binding.webView.getOriginalUrl();
                }
                addCustomShortcut(shortcutUrl, title);
            });
        }

        /**
         * The ids are stored before the UI work so the later openFloatingWindow callback carries
         * them.
         */
        @JavascriptInterface
        public void floatingWindow(boolean show, String ywlx, String ywid) {
            mWebYwlx = ywlx;
            mWebYwid = ywid;
            runOnUiThread(() -> {
                if (show) {
                    // With NOT_CALL_BACK the window opens only when overlay permission is already
                    // granted, and no permission prompt appears; sendToWeb also skips the script
                    // for that ywlx.
                    if ("NOT_CALL_BACK".equals(ywlx)) {
                        if (XXPermissions.isGrantedPermission(MainActivity.this, PermissionLists.getSystemAlertWindowPermission())) {
                            showFloatingWindow(true);
                        }
                    } else {
                        requestFloatingPermission();
                    }
                } else {
                    // Hiding sends no callback, so the stored ids stay until the next sendToWeb.
                    mFloatingManager.hide();
                }
            });
        }

        /**
         * Opens a mini program through an API object created with the page's appId; the outcome
         * reaches the page through cbLaunchMiniProgram.
         */
        @JavascriptInterface
        public void launchMiniProgram(String appId, String userName, String path, String miniprogramType, String ywlx, String ywid) {
            mWebYwlx = ywlx;
            mWebYwid = ywid;
            runOnUiThread(() -> {
                IWXAPI iwxapi = WXAPIFactory.createWXAPI(MainActivity.this, appId);
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                //这是小程序原始ID，不是公众号的ID，登录微信公众平台，在设置这一栏就可以看到
                req.userName = userName;
                //拉起小程序页面的路径
                req.path = path;
                //可选打开 开发版，体验版和正式版
                if ("0".equals(miniprogramType)) {
                    // Types 0, 1 and 2 select release, test and preview; any other value leaves
                    // the request's default type.
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                } else if ("1".equals(miniprogramType)) {
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_TEST;
                } else if ("2".equals(miniprogramType)) {
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;
                }
                iwxapi.sendReq(req);
            });
        }

        /**
         * Returns bookmarks, fetched with a limit argument of 512, as JSON entries with title, url
         * and icon.
         */
        @JavascriptInterface
        public String bookmarkList() {
            List<DcBrowseRecord> recordList = DbHelper.getInstance().getBookmarkList(512);
            List<UrlInfo> urlInfoList = new ArrayList<>();
            if (!ListUtils.isEmpty(recordList)) {
                for (DcBrowseRecord record : recordList) {
                    UrlInfo urlInfo = new UrlInfo();
                    urlInfo.title = record.name;
                    urlInfo.url = record.lastUrl;
                    urlInfo.icon = record.getIconToWeb();
                    urlInfoList.add(urlInfo);
                }
            }
            return JsonHelper.toJson(urlInfoList);
        }

        /**
         * Same mapping as bookmarkList, taken from the browse records returned by
         * getByUpdateTs(512).
         */
        @JavascriptInterface
        public String browseRecordList() {
            List<DcBrowseRecord> recordList = DbHelper.getInstance().getBrowseRecordDao().getByUpdateTs(512);
            List<UrlInfo> urlInfoList = new ArrayList<>();
            if (!ListUtils.isEmpty(recordList)) {
                for (DcBrowseRecord record : recordList) {
                    UrlInfo urlInfo = new UrlInfo();
                    urlInfo.title = record.name;
                    urlInfo.url = record.lastUrl;
                    urlInfo.icon = record.getIconToWeb();
                    urlInfoList.add(urlInfo);
                }
            }
            return JsonHelper.toJson(urlInfoList);
        }

        @JavascriptInterface
        public void openPermissionSettingDialog(String permName) {
            runOnUiThread(() -> {
                List<IPermission> permList = new ArrayList<>();
                // Only SYSTEM_ALERT_WINDOW is recognised; any other name opens the permission page
                // with an empty list.
                if (Manifest.permission.SYSTEM_ALERT_WINDOW.equals(permName)) {
                    permList.add(PermissionLists.getSystemAlertWindowPermission());
                }
                XXPermissions.startPermissionActivity(MainActivity.this, permList);
            });
        }

        @JavascriptInterface
        public boolean isGrantedPermission(String permName) {
            IPermission permission = null;
            if (Manifest.permission.SYSTEM_ALERT_WINDOW.equals(permName)) {
                permission = PermissionLists.getSystemAlertWindowPermission();
            }
            // Unknown permission names report false.
            if (permission == null) return false;
            return XXPermissions.isGrantedPermission(MainActivity.this, permission);
        }

        /**
         * Enables or disables the X5 core for the page, which gets a success or failure callback
         * with the given ids.
         */
        @JavascriptInterface
        public void switchX5Core(boolean isOpenX5Core, boolean needAppRestart, String ywlx, String ywid) {
            mWebYwlx = ywlx;
            mWebYwid = ywid;
            mNeedAppRestart = needAppRestart;
            log("switchX5Core->isOpenX5Core:" + isOpenX5Core);
            if (isOpenX5Core) {
                // Enabling fails with code 500 above Android 13 or when the core asset is missing.
                // When X5 is already active it reports success at once. Otherwise it asks for
                // storage permission and installs, and cbX5InstallFinish then reports and reads
                // the mNeedAppRestart set here.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.TIRAMISU) {
                    if (!AppHelper.getInstance().isAssetExists(TbsHelper.tbsCoreName64)) {
                        sendToWeb(WebCallBackHelper.getInstance().newX5InstallFailed(mWebYwlx, mWebYwid, 500, "该版本APP不支持x5内核安装"));
                    } else {
                        if (QbSdk.isX5Core()) {
                            sendToWeb(WebCallBackHelper.getInstance().newX5InstallSuccess(mWebYwlx, mWebYwid));
                        } else {
                            runOnUiThread(() -> requestPermissionX5Install());
                        }
                    }
                } else {
                    sendToWeb(WebCallBackHelper.getInstance().newX5InstallFailed(mWebYwlx, mWebYwid, 500, "暂不支持该系统安装x5内核"));
                }
            } else {
                // Disabling resets the core only when it is active, but success is reported either
                // way.
                if (QbSdk.isX5Core()) {
                    QbSdk.reset(MainActivity.this);
                }
                sendToWeb(WebCallBackHelper.getInstance().newX5DisabledSuccess(mWebYwlx, mWebYwid));
                // The restart dialog appears only when the page asked for it, and setUnCancel
                // leaves its button as the way out.
                if (needAppRestart) {
                    runOnUiThread(() -> showDialog(R.string.x5_uninstall_success, R.string.restart_app_now, new MyDialogListener() {
                        @Override
                        public void onClickLeftButton() {
                            ProcessPhoenix.triggerRebirth(MainActivity.this);
                        }
                    }).setUnCancel());
                }
            }
        }

        @JavascriptInterface
        public boolean isX5Core() {
            return QbSdk.isX5Core();
        }

        @JavascriptInterface
        public void restartApp() {
            runOnUiThread(() -> {
                showToast(R.string.app_restart_soon);
                // The one-second delay lets the toast appear before the process restarts.
                _handler.postDelayed(() -> ProcessPhoenix.triggerRebirth(MainActivity.this), 1000);
            });
        }

        /**
         * Checks whether the WeChat package is installed on the device.
         */
        @JavascriptInterface
        public boolean isWeChatInstalled() {
            return AppHelper.getInstance().isAppInstalled("com.tencent.mm");
        }

        @JavascriptInterface
        public void clearCache() {
            runOnUiThread(() -> {
            try {
                // The true argument clears disk files as well as memory cache; history, form data
                // and find matches are cleared too, and any exception is only printed.
                binding.webView.clearCache(true);
                binding.webView.clearHistory();
                binding.webView.clearFormData();
                binding.webView.clearMatches();
            } catch (Exception e) {
                e.printStackTrace();
            }
            });
        }

        /**
         * A user request: requestAppVer(true) skips the two-hour throttle and always reports the
         * result.
         */
        @JavascriptInterface
        public void checkUpdate() {
            requestAppVer(true);
        }
    }

    /**
     * Checks isFirstRun again because init runs this after a delay.
     */
    private synchronized void checkAgreement() {
        logW("checkAgreement");
        if (xeSetting.getInstance().isFirstRun()) {
            String contentStr = ResHelper.getString(R.string.agreement, ResHelper.getString(R.string.app_name));
            SpannableString spannableInfo = new SpannableString(contentStr);
            // The two clickable ranges are located by searching the formatted agreement text for
            // the two bracketed titles.
            int indexUser = contentStr.indexOf("《用户服务协议》");
            int indexUserEnd = indexUser + "《用户服务协议》".length();
            int indexPrivacy = contentStr.indexOf("《产品隐私政策》");
            int indexPrivacyEnd = indexPrivacy + "《产品隐私政策》".length();

            ClickableSpan clickSpanUser = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    //打开用户协议
                    ActWebView.startAct(MainActivity.this, "用户协议", ConfigHelper.getInstance().getUserTreatyUrl("sqxp", ResHelper.getString(R.string.app_name)));
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setColor(Color.BLUE);
                }
            };
            ClickableSpan clickPrivacy = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    //打开隐私政策
                    ActWebView.startAct(MainActivity.this, "隐私政策", ConfigHelper.getInstance().getPrivacyUrl("sqxp", ResHelper.getString(R.string.app_name)));
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setColor(Color.BLUE);
                }
            };
            // Each title gets a click span, which opens the matching page in ActWebView and draws
            // blue without underline, plus a blue foreground span.
            spannableInfo.setSpan(clickSpanUser, indexUser, indexUserEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableInfo.setSpan(clickPrivacy, indexPrivacy, indexPrivacyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableInfo.setSpan(new ForegroundColorSpan(Color.BLUE), indexUser, indexUserEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//文字颜色
            spannableInfo.setSpan(new ForegroundColorSpan(Color.BLUE), indexPrivacy, indexPrivacyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The dialog cannot be cancelled: declining ends the process with System.exit(0).
            showDialog("用户协议及隐私政策提示", "", "不同意", "同意", Gravity.LEFT, new MyDialogListener() {
                @Override
                public void onClickLeftButton() {
                    System.exit(0);
                }

                @Override
                public void onClickRightButton() {
                    // Accepting records that the first run is done and sets up device info.
                    // loadHomePage(false) then requests the configuration when no home page is
                    // stored, and a successful reply also starts the version and X5 checks.
                    xeSetting.getInstance().setFirstRun();
                    xeApp.getInstance().initDeviceInfo();
                    loadHomePage(false);
                }
            }).setContentSpannableString(spannableInfo).setUnCancel();
        }
    }
}
