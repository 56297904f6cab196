/*
 * Application class that sets up process-wide services. attachBaseContext runs first: it installs
 * MultiDex and XCrash, whose shared callback logs a crash, shows a toast and restarts the process.
 * onCreate then stores the singleton. In the main process only, it registers permission handlers,
 * writes device details to ConfigHelper, starts the QbSdk web core with its listeners and chooses
 * the log directory. The Room database is built in every process. xeSetting debug mode decides
 * both file logging and whether logs may go to external storage.
 */
package com.prinovo.eshop;

import android.content.Context;
import android.os.Build;

import androidx.multidex.MultiDex;
import androidx.room.Room;

import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.jakewharton.processphoenix.ProcessPhoenix;
import com.lt.base.BaseApplication;
import com.lt.common.DebugHelper;
import com.lt.common.DeviceUuidFactory;
import com.lt.common.FileHelper;
import com.lt.phone.ScreenHelper;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsDownloader;
import com.tencent.smtt.sdk.TbsListener;
import com.lorvario.common.utils.ConfigHelper;
import com.lorvario.common.utils.JsonHelper;
import com.lorvario.common.xeSetting;
import com.prinovo.eshop.db.AppDatabase;
import com.prinovo.eshop.permission.PermissionDescription;
import com.prinovo.eshop.permission.PermissionInterceptor;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import xcrash.ICrashCallback;
import xcrash.XCrash;

public class xeApp extends BaseApplication {
    /**
     * Set at the start of onCreate, so getInstance returns null before that, including during
     * attachBaseContext.
     */
    private static xeApp instance;
    /**
     * Built at the end of onCreate in every process, so it is still null while the main-process
     * setup above it runs.
     */
    public AppDatabase DB;
    /**
     * Set only in the main process to wall-clock milliseconds at onCreate; in other processes it
     * stays 0.
     */
    public static long mStartTs;

    @Override
    public boolean isWriteLogToFile() {
        return xeSetting.getInstance().isDebugMode();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        if (isMainProcess()) {
            mStartTs = System.currentTimeMillis();


            XXPermissions.setPermissionDescription(PermissionDescription.class);
            XXPermissions.setPermissionInterceptor(PermissionInterceptor.class);

            // Writes nothing on first run, because initDeviceInfo returns early in that case.
            initDeviceInfo();

            QbSdk.setTbsListener(new TbsListener() {
                @Override
                public void onDownloadFinish(int errorCode) {
                }

                @Override
                public void onInstallFinish(int errorCode) {
                    DebugHelper.e("onInstallFinish:" + errorCode);
                    // DOWNLOAD_FAILED_FOR_PREINIT_CALLBACK is only logged. Every other result is
                    // broadcast as cbX5InstallFinish.
                    if (TbsListener.ErrorCode.DOWNLOAD_FAILED_FOR_PREINIT_CALLBACK == errorCode) {
                        return;
                    }
                    getNotificationCenter().sendNotification("cbX5InstallFinish", errorCode);
                }

                @Override
                public void onDownloadProgress(int progress) {
                    DebugHelper.e("onInstallFinish:" + progress);
                }
            });
            // tbsCb is an instance field initialised during construction, so it is already
            // non-null when it is passed here.
            QbSdk.initX5Environment(getApplicationContext(), tbsCb);

            // Logs go to eshop/log on external storage only when all-files access is granted and
            // debug mode is on; otherwise mDirLog is still null, and the code falls back to
            // cache/log.
            if (XXPermissions.isGrantedPermission(this, PermissionLists.getManageExternalStoragePermission())) {
                DebugHelper.e("有SD卡权限");
                if (xeSetting.getInstance().isDebugMode()) {
                    mDirLog = FileHelper.getInstance().getSDPath();
                    mDirLog = new File(mDirLog, "eshop/log");
                }
            }

            if (mDirLog == null) {
                mDirLog = new File(getCacheDir(), "log");
            }
            // Creates the chosen directory; getLogDir's own fallback below does not create
            // anything.
            FileHelper.getInstance().makeDirs(mDirLog);
            DebugHelper.e("xeApp", "log dir:" + mDirLog.getAbsolutePath());
        }

        // With fallbackToDestructiveMigration, Room drops and recreates the tables on a schema
        // version change that has no migration. xe-cache.db then loses its contents instead of
        // failing to open.
        DB = Room.databaseBuilder(getApplicationContext(), AppDatabase.class, "xe-cache.db").
                fallbackToDestructiveMigration().
                build();
    }

    public void initDeviceInfo() {
        // Returns before writing anything on first run, so client-id, package-name, system-ver and
        // system-info stay unset until a later call finds isFirstRun false.
        if (xeSetting.getInstance().isFirstRun()) {
            return;
        }
        ConfigHelper.getInstance().setConfig("client-id", DeviceUuidFactory.getInstance().getDeviceId());
        ConfigHelper.getInstance().setConfig("package-name", getPackageName());
        ConfigHelper.getInstance().setConfig("system-ver", String.valueOf(Build.VERSION.SDK_INT));


        Map<String, String> map = new HashMap<>();
        map.put("brand", Build.BRAND);
        map.put("model", Build.MODEL);
        // Width and height joined by a colon, for example 1080:2340.
        map.put("screenSize", ScreenHelper.getScreenWidth() + ":" + ScreenHelper.getScreenHeight());
        map.put("androidVer", Build.VERSION.RELEASE);

        // Stored as one JSON object with brand, model, screenSize and androidVer keys under the
        // single config key system-info.
        String systemInfoJson = JsonHelper.toJson(map);

        ConfigHelper.getInstance().setConfig("system-info", systemInfoJson);
    }

    public static xeApp getInstance() {
        return instance;
    }

    public void setLogDir(File dir) {
        // Ignores null and anything that is not an existing directory, keeping the current
        // mDirLog.
        if (dir != null && dir.isDirectory()) {
            mDirLog = dir;
        }
    }

    @Override
    public File getLogDir() {
        // Falls back to cache/log without creating the directory.
        if (mDirLog != null) {
            return mDirLog;
        }
        return new File(getCacheDir(), "log");
    }

    @Override
    public boolean isDebug() {
        return xeSetting.getInstance().isDebugMode();
    }


    private final QbSdk.PreInitCallback tbsCb = new QbSdk.PreInitCallback() {
        @Override
        public void onCoreInitFinished() {
        }

        @Override
        public void onViewInitFinished(boolean isX5Loaded) {
            DebugHelper.e("x5加载：" + isX5Loaded);
            xeSetting.getInstance().setX5Load(isX5Loaded);
            // When the QbSdk core did not load, QbSdk is reset and a fresh download starts. The
            // isDownloading check keeps a second download from starting while one is running.
            if (!isX5Loaded) {
                if (!TbsDownloader.isDownloading()) {
                    QbSdk.reset(getApplicationContext());
                    TbsDownloader.startDownload(getApplicationContext());
                }
            }
        }
    };

    /**
     * Shared by the Java, native and ANR handlers. The one-second sleep gives the toast time to
     * appear before ProcessPhoenix restarts the app in a new process.
     */
    private final ICrashCallback crashCallback = (logPath, emergency) -> {
        DebugHelper.e("logPath->" + logPath + "\r\nemergency->" + emergency);
        showToast("抱歉,程序出现异常,即将重启");
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        ProcessPhoenix.triggerRebirth(getContext());
    };

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
        // XCrash starts here, before onCreate, so crashes during onCreate are also captured. Its
        // log directory is whatever getLogDir returns now, since onCreate has not chosen mDirLog
        // yet. Rethrow is off for all three kinds, so crashes are not passed on to the previous
        // handler, and each kind keeps at most 20 log files.
        XCrash.init(this, new XCrash.InitParameters()
                .setLogDir(getLogDir().toString())
                .setJavaCallback(crashCallback)
                .setJavaRethrow(false)
                .setJavaLogCountMax(20)
                .setNativeCallback(crashCallback)
                .setNativeRethrow(false)
                .setNativeLogCountMax(20)
                .setAnrCallback(crashCallback)
                .setAnrRethrow(false)
                .setAnrLogCountMax(20)
        );
    }
}
