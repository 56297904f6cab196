/*
 * Turns loosely typed values into strings, ints, longs and booleans, falling back to 0, false, an
 * empty string or a given default instead of throwing. It also formats byte counts as short text
 * and Base64-encodes a file's bytes. A single instance is created lazily under the class lock, and
 * no method keeps state between calls.
 */
package com.lt.common;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Locale;

/**
 * 类型转换工具：无法转换时返回0/false等默认值，不抛异常
 */
public class ConvertHelper {
    private static ConvertHelper mInstance;

    public static synchronized ConvertHelper getInstance() {
        if (mInstance == null) {
            mInstance = new ConvertHelper();
        }
        return mInstance;
    }

    private ConvertHelper() {
    }

    /**
     * null gives an empty string, anything else its String.valueOf text.
     */
    public String getStr(Object obj) {
        return obj == null ? "" : String.valueOf(obj);
    }

    /**
     * Numbers give their int value, text is parsed; null or unparsable values give 0.
     */
    public int getInt(Object obj) {
        if (obj instanceof Number) {
            return ((Number) obj).intValue();
        }
        // Non-numbers go through their text, so "12" and " 12 " give 12, while "1.5" or "abc" give
        // 0 because parseInt accepts only whole numbers.
        return getInt(obj == null ? null : obj.toString(), 0);
    }

    public int getInt(String str, int defaultValue) {
        if (str == null) {
            return defaultValue;
        }
        try {
            // Trimming lets padded text such as " 7 " parse; an empty or blank string still fails
            // and yields the default.
            return Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public long getLong(String str) {
        if (str == null) {
            return 0;
        }
        try {
            return Long.parseLong(str.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * True only for "true", ignoring case and surrounding spaces.
     */
    public boolean getBoolean(String str) {
        // Any other text, such as "yes" or "1", gives false.
        return str != null && Boolean.parseBoolean(str.trim());
    }

    /**
     * 文件大小转成可读文本，如 512B、1.5KB、12.3MB、1.2GB
     */
    public String simpleFormatSize(long bytes) {
        // Values under 1024 keep whole bytes, e.g. 512 gives "512B".
        if (bytes < 1024) {
            return bytes + "B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double size = bytes / 1024.0;
        int i = 0;
        // Example: 1536 bytes is 1.5 after the first division, below 1024, so "1.5KB". The loop
        // stops at the last unit, so very large values stay in TB.
        while (size >= 1024 && i < units.length - 1) {
            size /= 1024;
            i++;
        }
        return String.format(Locale.US, "%.1f%s", size, units[i]);
    }

    /**
     * 文件内容转成Base64（单行，无前缀），读取失败返回null
     */
    public String fileToBase64(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            // The buffer is sized from the length at open time; only the bytes actually read are
            // encoded.
            byte[] bytes = new byte[(int) file.length()];
            int off = 0;
            int n;
            // A single read may return fewer bytes than asked, so it repeats until the buffer is
            // full or the stream ends early.
            while (off < bytes.length && (n = in.read(bytes, off, bytes.length - off)) != -1) {
                off += n;
            }
            return Base64.encodeToString(bytes, 0, off, Base64.NO_WRAP);
        } catch (IOException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
