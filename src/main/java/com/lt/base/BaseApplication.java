/*
 * Sets up app-wide services at startup and exposes the running application as a static singleton.
 * onCreate stores the instance and initialises the activity stack manager, the toast library and
 * the foreground detector. It keeps isAppForeground in step with the detector's callbacks.
 * Subclasses supply the log directory, file logging and debug flags, and the notification center
 * and main-process check are built on first use.
 */
package com.lt.base;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.hjq.toast.Toaster;
import com.lt.app.ActivityStackManager;
import com.lt.app.AppForegroundDetector;
import com.lt.app.NotificationCenter;
import com.lt.app.ResHelper;
import com.lt.common.LogHelper;

import java.io.File;

/**
 * Application的基类<br>
 */

abstract public class BaseApplication extends Application {
    private Boolean blMainProcess;
    private NotificationCenter notificationCenter = null;
    protected File mDirLog;
    /**
     * Set in onCreate; before then getInstance returns null and getContext throws.
     */
    private static BaseApplication instance;

    //当前App是否在前台
    public boolean isAppForeground = false;
    public static BaseApplication getInstance() {
        return instance;
    }
    public static Context getContext() {
        return getInstance().getApplicationContext();
    }

    public abstract File getLogDir();
    public abstract boolean isWriteLogToFile();

    public abstract boolean isDebug();
    @Override
    public void onCreate() {
        super.onCreate();
        // Stored before the initialisers below run, so anything they trigger can already use
        // getInstance.
        instance = this;
        // 初始化activity栈管理
        ActivityStackManager.getInstance().init(this);
        // 初始化Toast框架
        Toaster.init(this);
        // 初始化 AppForegroundDetector 并设置监听器
        AppForegroundDetector.init(this);
        AppForegroundDetector.getInstance().setForegroundListener(new AppForegroundDetector.ForegroundListener() {
            @Override
            public void onAppForeground() {
                LogHelper.getInstance().w("App进入前台");
                isAppForeground = true;
            }

            @Override
            public void onAppBackground() {
                LogHelper.getInstance().w("App进入后台");
                isAppForeground = false;
            }
        });

    }

    public NotificationCenter getNotificationCenter() {
        // Created on the first call and reused afterwards.
        if (notificationCenter == null) {
            notificationCenter = new NotificationCenter();
        }
        return notificationCenter;
    }

    public boolean isMainProcess() {
        // Computed once and cached in the Boolean. It stays false when no ActivityManager is
        // available or no running process has this pid.
        if (blMainProcess == null) {
            blMainProcess = false;
            int pid = android.os.Process.myPid();
            ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            if (activityManager != null) {
                for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
                    if (appProcess.pid == pid) {
                        // An app's default process is named after its package, so a match means
                        // the main process, while a process named like package:remote gives false.
                        blMainProcess = getApplicationInfo().packageName.equals(appProcess.processName);
                    }
                }
            }
        }
        return blMainProcess;
    }

    public void showToast(Object msg) {
        if (msg instanceof Integer) {
            // An Integer is read as a string resource id; other values, null included, are shown
            // via String.valueOf.
            Toaster.show(ResHelper.getString((Integer)msg));
        } else {
            Toaster.show(String.valueOf(msg));
        }
    }

}
