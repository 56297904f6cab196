/*
 * Static helpers that start Glide loads into an ImageView from a URL, resource ID, File or
 * Drawable, scoped to an Activity or a Fragment. Most short overloads choose a scaling mode by
 * calling centerCrop, centerInside or circleCrop on the shared static options. They then pass the
 * result to a four-argument load, which runs
 * GlideApp.with(...).load(...).apply(options).into(target). The rounded-corner helpers do not use
 * the shared options; they build their own CenterCrop-then-RoundedCorners chain. A separate helper
 * clears Glide's disk cache.
 */
package com.prinovo.eshop.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.prinovo.eshop.R;

import java.io.File;

/**
 * 图片加载器
 */

public class GlideLoader {

    /**
     * 默认配置
     */
    public static RequestOptions options = new RequestOptions();


    /**
     * 清除图片磁盘缓存
     */
    public static void clearImageDiskCache(final Context context) {
        try {
            // Glide's clearDiskCache must not run on the main thread, so on the main looper the
            // work moves to a new thread and this method returns at once. On any other thread it
            // runs inline, and the caller blocks until the cache is cleared.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(context).clearDiskCache();
                    }
                }).start();
            } else {
                Glide.get(context).clearDiskCache();
            }
        } catch (Exception e) {
            // Failures are only printed, and the method returns normally, so callers get no signal
            // that clearing did not happen.
            e.printStackTrace();
        }
    }


    /**
     * 图片加载
     *
     * @param activity  上下文
     * @param url       图片URL
     * @param target    加载目标视图
     * @param options   加载设置
     * @param placeholderResId 加载中占位图
     */
    public static void load(Activity activity, String url, ImageView target, RequestOptions options,int placeholderResId) {
        // placeholder is set after apply, so placeholderResId wins over any placeholder the passed
        // options already carry. The view shows it until the URL finishes loading.
        GlideApp.with(activity).load(url).apply(options).placeholder(placeholderResId).into(target);
    }
    /**
     * 图片加载
     *
     * @param activity  上下文
     * @param url       图片URL
     * @param target    加载目标视图
     * @param options   加载设置
     */
    public static void load(Activity activity, String url, ImageView target, RequestOptions options) {
        GlideApp.with(activity).load(url).apply(options).into(target);
    }

    /**
     * 裁剪充满模式
     */
    public static void load(Activity activity, String url, ImageView imageView) {

        // Crop-fill mode: the image is scaled until it covers the whole view, and whatever
        // overflows is cut off. For example, a 400x200 image in a 100x100 view is scaled to
        // 200x100, and 50 px are cropped from each side.
        load(activity, url, imageView, options.centerCrop());
    }

    /**
     * 自动适应模式
     */
    public static void loadInside(Activity activity, String url, ImageView imageView) {

        // Fit-inside mode: the image is only scaled down, never up. For example, a 400x400 image
        // in a 200x100 view becomes 100x100, while a 50x50 image stays 50x50.
        load(activity, url, imageView, options.centerInside());
    }

    /**
     * 自动适应模式
     */
    public static void loadInside(Activity activity, int resId, ImageView imageView) {
        load(activity, resId, imageView, options.centerInside());
    }

    /**
     * Android never assigns resource ID 0, so 0 is taken to mean no image. The view is cleared and
     * no Glide request is started.
     */
    public static void load(Activity activity, int resId, ImageView target, RequestOptions options) {
        if (resId == 0) {
            target.setImageDrawable(null);
            return;
        }
        GlideApp.with(activity).load(resId).apply(options).into(target);
    }

    /**
     * 裁剪充满模式
     */
    public static void load(Activity activity, int resId, ImageView imageView) {
        load(activity, resId, imageView, options.centerCrop());
    }

    /**
     * 自动适应模式
     */
    public static void loadInside(Fragment fragment, int resId, ImageView imageView) {
        load(fragment, resId, imageView, options.centerInside());
    }

    /**
     * 图片加载.
     *
     * @param activity  上下文
     * @param file      本地图片
     * @param target    加载目标视图
     * @param options   加载设置
     */
    public static void load(Activity activity, File file, ImageView target, RequestOptions options) {
        GlideApp.with(activity).load(file).apply(options).into(target);
    }

    /**
     * 图片加载
     *
     * @param activity  上下文
     * @param file      本地图片
     * @param target    加载目标视图
     */
    public static void load(Activity activity, File file, ImageView target) {
        // Unlike the three-argument URL overload, the File form defaults to centerInside, not
        // centerCrop.
        GlideApp.with(activity).load(file).apply(options.centerInside()).into(target);
    }


    /**
     * 图片加载
     *
     * @param fragment  上下文
     * @param url       图片URL
     * @param target    加载目标视图
     * @param options   加载设置
     */
    public static void load(Fragment fragment, String url, ImageView target, RequestOptions options) {
        GlideApp.with(fragment).load(url).apply(options).into(target);
    }

    /**
     * 图片加载
     *
     * @param fragment  上下文
     * @param url       图片URL
     * @param target    加载目标视图
     */
    public static void load(Fragment fragment, String url, ImageView target) {
        // ic_photo_default is shown both while loading and when the load fails. Both are set
        // before apply, so the crop mode comes from the shared options.
        GlideApp.with(fragment).load(url)
                .error(R.drawable.ic_photo_default)
                .placeholder(R.drawable.ic_photo_default)
                .apply(options.centerCrop()).into(target);
    }

    /**
     * 图片加载
     *
     * @param fragment  上下文
     * @param resId     资源ID
     * @param target    加载目标视图
     * @param options   加载设置
     */
    public static void load(Fragment fragment, int resId, ImageView target, RequestOptions options) {
        // Same zero-ID guard as the Activity overload: ID 0 clears the view instead of issuing a
        // request.
        if (resId == 0) {
            target.setImageDrawable(null);
            return;
        }
        GlideApp.with(fragment).load(resId).apply(options).into(target);
    }

    /**
     * 裁剪充满模式
     */
    public static void load(Fragment fragment, int resId, ImageView imageView) {
        load(fragment, resId, imageView, options.centerCrop());
    }


    public static void loadCircle(Activity activity, String url, ImageView imageView) {

        // circleCrop cuts the image to the largest centred circle, and the area outside the circle
        // stays transparent.
        load(activity, url, imageView, options.circleCrop());
    }

    public static void loadCircle(Fragment fragment, int resId, ImageView target){

        load(fragment, resId, target, options.circleCrop());
    }

    public static void loadCircle(Fragment fragment, String url, ImageView target) {

        load(fragment, url, target, options.circleCrop());
    }

    /**
     * 加载圆角图片
     */
    public static void loadRoundImage(Activity activity, String url, ImageView imageView,
                                      int roundCornerValue) {
        // CenterCrop runs before RoundedCorners, so the corners are rounded on the bitmap that is
        // already cropped to the view's shape; in the reverse order the crop could cut the rounded
        // edges off. roundCornerValue is the corner radius in pixels, so 16 gives 16-pixel arcs.
        // No placeholder or error image is set on this path.
        GlideApp.with(activity)
                .load(url)
                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(roundCornerValue)))
                .into(imageView);
    }

    /**
     * 加载圆角图片
     */
    public static void loadRoundImage(Activity activity, File file, ImageView imageView,
                                      int roundCornerValue) {
        // Same crop-then-round chain as the URL variant, fed from a local file.
        GlideApp.with(activity)
                .load(file)
                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(roundCornerValue)))
                .into(imageView);
    }

    /**
     * 加载圆角图片
     */
    public static void loadRoundImage(Activity activity, Drawable drawable, ImageView imageView,
                                      int roundCornerValue) {
        // Same chain for an in-memory Drawable; the Drawable itself is the model, so nothing is
        // fetched.
        GlideApp.with(activity)
                .load(drawable)
                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(roundCornerValue)))
                .into(imageView);
    }

    /**
     * 加载圆角图片
     */
    public static void loadRoundImage(Activity activity, int resId, ImageView imageView,
                                      int roundCornerValue) {
        // Same chain for a resource ID. There is no zero-ID guard on this path, unlike load(...,
        // int resId, ...).
        GlideApp.with(activity)
                .load(resId)
                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(roundCornerValue)))
                .into(imageView);
    }

    /**
     * 加载圆角图片
     */
    public static void loadRoundImage(Fragment fragment, String url, ImageView imageView,
                                      int roundCornerValue) {
        // Fragment-scoped version of the URL variant, so the request is tied to the fragment
        // rather than to its activity.
        GlideApp.with(fragment)
                .load(url)
                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(roundCornerValue)))
                .into(imageView);
    }
}
