/*
 * Saves a bitmap to a file path at full quality in a chosen compress format, creating parent
 * directories first and reporting every failure as an exception.
 */
package com.lt.common;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片工具
 */
public class ImageHelper {
    private static ImageHelper mInstance;

    public static synchronized ImageHelper getInstance() {
        if (mInstance == null) {
            mInstance = new ImageHelper();
        }
        return mInstance;
    }

    private ImageHelper() {
    }

    /**
     * 保存图片到文件
     *
     * @param format Bitmap.CompressFormat的序号：0 JPEG，1 PNG，2 WEBP
     */
    public void saveBitmap(Bitmap bmp, String path, int format) throws IOException {
        File file = new File(path);
        File parent = file.getParentFile();
        // A missing parent that cannot be created fails before any file is opened.
        if (parent != null && !FileHelper.getInstance().makeDirs(parent)) {
            throw new IOException("cannot create " + parent);
        }
        FileOutputStream out = new FileOutputStream(file);
        try {
            // The format number indexes CompressFormat.values() in declared order; a number
            // outside that range throws ArrayIndexOutOfBoundsException. A false from compress
            // becomes an IOException.
            if (!bmp.compress(Bitmap.CompressFormat.values()[format], 100, out)) {
                throw new IOException("compress failed: " + path);
            }
            out.flush();
        } finally {
            out.close();
        }
    }
}
