/*
 * Logs warnings and errors to logcat and, while the application enables file logging, appends the
 * same line to a per-day text file in its log directory. All file writes go through one
 * synchronized method on the single lazily created instance.
 */
package com.lt.common;

import android.util.Log;

import com.lt.base.BaseApplication;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日志：总是输出到logcat，BaseApplication.isWriteLogToFile()为true时同时追加到
 * getLogDir()下按日期命名的文件
 */
public class LogHelper {
    private static final String TAG = "LogHelper";
    private static LogHelper mInstance;

    public static synchronized LogHelper getInstance() {
        if (mInstance == null) {
            mInstance = new LogHelper();
        }
        return mInstance;
    }

    private LogHelper() {
    }

    public void w(String msg) {
        w(TAG, msg);
    }

    public void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
        // The file line uses msg directly, where string concatenation also turns null into the
        // text null.
        writeToFile("W", tag, msg);
    }

    public void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
        writeToFile("E", tag, msg);
    }

    /**
     * Synchronized so lines from different threads are appended one at a time rather than
     * interleaved.
     */
    private synchronized void writeToFile(String level, String tag, String msg) {
        BaseApplication app = BaseApplication.getInstance();
        // File logging is skipped before the application exists or when it is switched off.
        if (app == null || !app.isWriteLogToFile()) {
            return;
        }
        File dir = app.getLogDir();
        // If the log directory cannot be created the line is dropped without error.
        if (!FileHelper.getInstance().makeDirs(dir)) {
            return;
        }
        Date now = new Date();
        // Day and time come from the same Date, so a line written near midnight lands in the file
        // named for its own day, as log_ plus yyyy-MM-dd.
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now);
        String time = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now);
        FileWriter writer = null;
        try {
            // The true argument opens in append mode, keeping earlier lines of that day.
            writer = new FileWriter(new File(dir, "log_" + day + ".txt"), true);
            writer.write(time + " " + level + "/" + tag + ": " + msg + "\n");
        } catch (IOException e) {
            // A write failure goes only to logcat and is not thrown to the caller.
            Log.e(TAG, "write log failed", e);
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
