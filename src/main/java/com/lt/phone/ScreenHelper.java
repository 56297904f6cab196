/*
 * Reports screen size in pixels and converts dp to px using the display metrics of the application
 * context's resources.
 */
package com.lt.phone;

import android.util.DisplayMetrics;

import com.lt.base.BaseApplication;

/**
 * 屏幕尺寸与单位换算
 */
public class ScreenHelper {
    private static ScreenHelper mInstance;

    public static synchronized ScreenHelper getInstance() {
        if (mInstance == null) {
            mInstance = new ScreenHelper();
        }
        return mInstance;
    }

    private ScreenHelper() {
    }

    /**
     * Metrics are read on each call, so values follow the resources' current configuration.
     */
    private static DisplayMetrics getMetrics() {
        return BaseApplication.getContext().getResources().getDisplayMetrics();
    }

    /**
     * 屏幕宽度(px)
     */
    public static int getScreenWidth() {
        return getMetrics().widthPixels;
    }

    /**
     * 屏幕高度(px)
     */
    public static int getScreenHeight() {
        return getMetrics().heightPixels;
    }

    /**
     * dp转px，四舍五入
     */
    public int dip2px(float dp) {
        // Adding 0.5 before truncating rounds to nearest: 10dp at density 2.75 is 27.5, plus 0.5
        // gives 28.
        return (int) (dp * getMetrics().density + 0.5f);
    }
}
