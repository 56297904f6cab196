/*
 * Glide module that sets the app's memory cache size, sends network image fetches through OkHttp
 * and turns off manifest module parsing. Glide calls these hooks while it initializes.
 */
package com.prinovo.eshop.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

import okhttp3.OkHttpClient;

/**
 * 更换Glide缓存
 */
public class OkHttpGlideModule extends AppGlideModule {

    /**
     * 50 * 1024 * 1024 = 52,428,800 bytes for the in-memory LRU cache of decoded resources.
     */
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        //重新设置缓存大小为50M
        builder.setMemoryCache(new LruResourceCache(50 * 1024 * 1024));
    }

    /**
     * 让glide使用okhttp进行网络访问
     */
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        OkHttpClient okHttpClient = new OkHttpClient();
        // replace rather than append, so OkHttp is the only loader for GlideUrl models; the client
        // uses OkHttp's default settings.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(okHttpClient));
    }

    /**
     * 关闭Glide的Manifest解析
     */
    @Override
    public boolean isManifestParsingEnabled() {
        // With parsing off, only this annotated module configures Glide.
        return false;
    }

}
