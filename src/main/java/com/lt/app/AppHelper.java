package com.lt.app;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import androidx.core.content.pm.PackageInfoCompat;

import com.lt.base.BaseApplication;
import com.lt.common.DebugHelper;

import java.io.IOException;
import java.io.InputStream;

/**
 * Facts about this app and the apps installed beside it, read through the application context.
 */
public class AppHelper {
    private static final String TAG = "AppHelper";
    private static AppHelper instance;

    public static synchronized AppHelper getInstance() {
        if (instance == null) {
            instance = new AppHelper();
        }
        return instance;
    }

    private Context getContext() {
        return BaseApplication.getContext();
    }

    /**
     * Null when the package information cannot be read.
     */
    private PackageInfo getPackageInfo() {
        try {
            return getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            DebugHelper.e(TAG, String.valueOf(e.getMessage()));
            return null;
        }
    }

    /**
     * 0 when unknown.
     */
    public int getAppVersionCode() {
        PackageInfo info = getPackageInfo();
        return info == null ? 0 : (int) PackageInfoCompat.getLongVersionCode(info);
    }

    /**
     * Empty when unknown.
     */
    public String getAppVersionName() {
        PackageInfo info = getPackageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * The launcher icon of this app, or null when it cannot be loaded.
     */
    public Drawable getAppIconCompat() {
        try {
            return getContext().getPackageManager().getApplicationIcon(getContext().getApplicationInfo());
        } catch (Exception e) {
            DebugHelper.e(TAG, String.valueOf(e.getMessage()));
            return null;
        }
    }

    /**
     * Whether the file exists in the app's assets.
     */
    public boolean isAssetExists(String assetName) {
        try (InputStream in = getContext().getAssets().open(assetName)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * From Android 11 on the package must be listed in the manifest's queries to be seen.
     */
    public boolean isAppInstalled(String packageName) {
        try {
            getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
