/*
 * Installs a bundled web-view core and configures TBS WebViews. installTbs copies the core package
 * from assets into the cache directory and passes that path to QbSdk.installLocalTbsCore.
 * initSetting applies one fixed set of WebSettings to a given WebView. isEmpty reports whether a
 * WebView shows a real page.
 */
package com.lorvario.common.utils;

import android.content.Context;
import android.text.TextUtils;

import com.lt.base.BaseApplication;
import com.lt.common.DebugHelper;
import com.lt.common.FileHelper;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.io.File;

public class TbsHelper {
    private static final String TAG = "TbsHelper";
    private static TbsHelper instance;

    public static TbsHelper getInstance() {
        if (instance == null) {
            synchronized (TbsHelper.class) {
                instance = new TbsHelper();
            }
        }
        return instance;
    }

    /**
     * Used both as the asset path and as the file name in the cache directory.
     */
    public static final String tbsCoreName64 = "tbs_core_046295_20250103195349_nolog_fs_obfs_arm64-v8a_release.tbs";

    /**
     * Returns whatever writeFile returns. If reading the asset or writing throws, it logs the
     * message and returns null, so callers must check for null.
     */
    public File copyAssetToFile(String assetPath, String outPath) {
        File file = new File(outPath);
        try {
            byte[] bytes = FileHelper.getInstance().readAssert2Bytes(assetPath);
            return FileHelper.getInstance().writeFile(bytes, file);
        } catch (Exception e) {
            DebugHelper.e(e.getMessage());
            return null;
        }
    }

    /**
     * Copies the asset to the cache directory on every call and installs from that copy; nothing
     * is installed when the copy returns null.
     */
    public void installTbs() {
        DebugHelper.e(TAG, "installTbs");
        File f = FileHelper.getInstance().getCacheDir();
        File tbsCoreFile = new File(f, tbsCoreName64);
        tbsCoreFile = copyAssetToFile(tbsCoreName64, tbsCoreFile.getPath());
        if (tbsCoreFile == null) {
            DebugHelper.e(TAG, "复制安装包失败！");
            return;
        }
        QbSdk.installLocalTbsCore(BaseApplication.getContext(), 46295, tbsCoreFile.getPath());
    }

    /**
     * mContext is used only to create the private appcache, databases and geolocation directories
     * through getDir, whose paths become the WebView storage paths.
     */
    public void initSetting(Context mContext, WebView mWebView) {
        WebSettings webSetting = mWebView.getSettings();
        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setUseWideViewPort(true);

        // With multiple windows off, the WebView does not request a new window for pages that try
        // to open one.
        webSetting.setSupportMultipleWindows(false);

        webSetting.setAppCacheEnabled(true);
        webSetting.setDatabaseEnabled(true);
        webSetting.setSupportZoom(false);
        webSetting.setDomStorageEnabled(true);
        //支持javascript
        webSetting.setJavaScriptEnabled(true);
        // https pages load no http resources.
        webSetting.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        // Lets media start playing without a user tap.
        webSetting.setMediaPlaybackRequiresUserGesture(false);
        webSetting.setGeolocationEnabled(true);
        // Sets no size limit on the app cache.
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        String appCachePath = mContext.getDir("appcache", Context.MODE_PRIVATE).getPath();
        String databasePath = mContext.getDir("databases", Context.MODE_PRIVATE).getPath();
        String geolocationDatabasePath = mContext.getDir("geolocation", Context.MODE_PRIVATE).getPath();
        webSetting.setAppCachePath(appCachePath);
        webSetting.setDatabasePath(databasePath);
        webSetting.setGeolocationDatabasePath(geolocationDatabasePath);

        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);

        // Caching follows the HTTP cache headers.
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
    }


    /**
     * True for a null view, for no URL or for about:blank, meaning nothing real has been loaded.
     */
    public boolean isEmpty(WebView mWebView) {
        if (mWebView == null) {
            return true;
        }
        String url = mWebView.getUrl();
        if (TextUtils.isEmpty(url) || url.equals("about:blank")) {
            return true;
        }
        return false;
    }
}
