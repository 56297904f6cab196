package com.lt.app;

import android.os.SystemClock;

/**
 * 双击判断
 */
public class DoubleClickHelper {
    /**
     * Longest gap between the two clicks of a double click, in milliseconds.
     */
    private static final long INTERVAL = 500;
    /**
     * Time of the last single click, or -1 when there is none to pair with.
     */
    private static long mLastClickTime = -1;

    /**
     * True when this click follows the previous one within the interval. The pair is then used
     * up, so a third quick click starts a new pair.
     */
    public static synchronized boolean isOnDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        if (mLastClickTime >= 0 && now - mLastClickTime < INTERVAL) {
            mLastClickTime = -1;
            return true;
        }
        mLastClickTime = now;
        return false;
    }
}
