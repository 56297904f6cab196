/*
 * Formats the current time as text on one lazily created instance.
 */
package com.lt.system;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间工具
 */
public class DateTimeHelper {
    private static DateTimeHelper mInstance;

    public static synchronized DateTimeHelper getInstance() {
        if (mInstance == null) {
            mInstance = new DateTimeHelper();
        }
        return mInstance;
    }

    private DateTimeHelper() {
    }

    /**
     * 当前时间，如 "2024-05-01 13:45:09"；Locale.US保证只含ASCII字符(可用作请求头)
     */
    public String formatSimpleTime() {
        // A new SimpleDateFormat on each call keeps calls from different threads apart, since the
        // class is not thread-safe; the device's default time zone applies.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}
