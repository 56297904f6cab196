/*
 * Adapts Glide to the EasyPhotos ImageEngine interface, so the photo picker draws its images
 * through the app's GlideApp. One shared instance is created lazily behind a double-checked lock.
 */
package com.prinovo.eshop.utils;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.huantansheng.easyphotos.engine.ImageEngine;
import com.prinovo.eshop.glide.GlideApp;

/**
 * The image engine handed to EasyPhotos: loads the album's photos through Glide.
 */
public class GlideEngine implements ImageEngine {
    private static GlideEngine instance;

    public static GlideEngine getInstance() {
        if (instance == null) {
            synchronized (GlideEngine.class) {
                if (instance == null) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    private GlideEngine() {
    }

    @Override
    public void loadPhoto(Context context, Uri uri, ImageView imageView) {
        // Glide ties the request to the given context's lifecycle, and a new load replaces any
        // earlier request on the same ImageView.
        GlideApp.with(context).load(uri).into(imageView);
    }
}
