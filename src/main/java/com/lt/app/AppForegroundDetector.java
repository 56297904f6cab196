package com.lt.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tells when the app comes to the foreground and goes to the background, by counting the started
 * activities: 0 to 1 is foreground, 1 to 0 is background.
 */
public class AppForegroundDetector implements Application.ActivityLifecycleCallbacks {
    private static AppForegroundDetector instance;
    private int mStartedCount = 0;
    private ForegroundListener mListener;

    public interface ForegroundListener {
        void onAppForeground();

        void onAppBackground();
    }

    /**
     * Creates the detector for the given application and starts counting its activities.
     */
    public static synchronized void init(Application app) {
        instance = new AppForegroundDetector();
        app.registerActivityLifecycleCallbacks(instance);
    }

    /**
     * Null until init has run.
     */
    public static AppForegroundDetector getInstance() {
        return instance;
    }

    public void setForegroundListener(ForegroundListener listener) {
        mListener = listener;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        mStartedCount++;
        if (mStartedCount == 1 && mListener != null) {
            mListener.onAppForeground();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (mStartedCount > 0) {
            mStartedCount--;
            if (mStartedCount == 0 && mListener != null) {
                mListener.onAppBackground();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
