package com.lt.app;

import androidx.core.content.ContextCompat;

import com.lt.base.BaseApplication;

/**
 * Reads resources through the application context.
 */
public class ResHelper {
    private static ResHelper instance;

    public static synchronized ResHelper getInstance() {
        if (instance == null) {
            instance = new ResHelper();
        }
        return instance;
    }

    public static String getString(int resId) {
        return BaseApplication.getContext().getString(resId);
    }

    /**
     * The string resource used as a format, filled with the arguments.
     */
    public static String getString(int resId, Object... args) {
        return BaseApplication.getContext().getString(resId, args);
    }

    public int getColor(int colorRes) {
        return ContextCompat.getColor(BaseApplication.getContext(), colorRes);
    }
}
