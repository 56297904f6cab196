/*
 * Encodes text as UTF-8 bytes into single-line, URL-safe Base64; one instance is created lazily
 * under the class lock.
 */
package com.lt.crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Base64编码：URL安全字符集、单行，结果可直接用作文件名(不含"/"和换行)
 */
public class Base64Encoder {
    private static Base64Encoder mInstance;

    public static synchronized Base64Encoder getInstance() {
        if (mInstance == null) {
            mInstance = new Base64Encoder();
        }
        return mInstance;
    }

    private Base64Encoder() {
    }

    public String encode(String str) {
        if (str == null) {
            // Null input gives an empty string instead of throwing.
            return "";
        }
        // URL_SAFE uses "-" and "_" in place of "+" and "/", and NO_WRAP leaves out line breaks;
        // "=" padding is kept.
        return Base64.encodeToString(str.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
    }
}
