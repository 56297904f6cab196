/*
 * Writes error and warning lines to logcat only while the application reports debug mode;
 * otherwise every call does nothing.
 */
package com.lt.common;

import android.util.Log;

import com.lt.base.BaseApplication;

/**
 * 调试日志，只在BaseApplication.isDebug()为true时输出到logcat
 */
public class DebugHelper {
    private static final String TAG = "DebugHelper";

    private static boolean isDebug() {
        BaseApplication app = BaseApplication.getInstance();
        // Before the application instance exists nothing is logged.
        return app != null && app.isDebug();
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (isDebug()) {
            // String.valueOf lets a null message print as the text null instead of reaching Log as
            // null.
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg, Throwable t) {
        if (isDebug()) {
            Log.e(tag, String.valueOf(msg), t);
        }
    }

    public static void w(String tag, String msg) {
        if (isDebug()) {
            Log.w(tag, String.valueOf(msg));
        }
    }
}
