/*
 * Decodes an image file at reduced resolution in two passes: a bounds-only decode reads the stored
 * size, calculateInSampleSize picks a power-of-two factor from it, and a second decode reads
 * pixels at that factor. One shared instance is created lazily under the class lock.
 */
package com.lt.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 按目标尺寸采样解码图片，避免把大图整张读入内存
 */
public class BitmapDecoder {
    private static BitmapDecoder mInstance;

    public static synchronized BitmapDecoder getInstance() {
        if (mInstance == null) {
            mInstance = new BitmapDecoder();
        }
        return mInstance;
    }

    private BitmapDecoder() {
    }

    /**
     * @return 解码后的图片，文件无法解码时为null
     */
    public Bitmap decodeSampledBitmapFromFile(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With this flag set, decodeFile fills only outWidth and outHeight and returns no bitmap,
        // so the first call's result is ignored.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    // 取2的幂，使采样后宽高都不小于要求的尺寸
    private int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        int halfHeight = options.outHeight / 2;
        int halfWidth = options.outWidth / 2;
        // Example: a 4000x3000 image and a 500x500 request give halves 2000x1500; factor 1 and 2
        // pass, at 4 the height gives 375 < 500, so the result is 4 (1000x750). A zero or negative
        // request keeps 1.
        while (reqWidth > 0 && reqHeight > 0
                && (halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }
}
