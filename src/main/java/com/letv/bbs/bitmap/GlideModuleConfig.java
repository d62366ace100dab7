/*
 * Sets global options when Glide builds its singleton: ARGB_8888 decoding, a memory cache and a
 * bitmap pool each sized to one eighth of the maximum heap, and a 200 MiB disk cache in the app's
 * internal cache directory. No custom components are registered.
 */
package com.letv.bbs.bitmap;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.GlideModule;

public class GlideModuleConfig implements GlideModule {

    private static int memoryCacheSize = 0;
    private static int diskCacheSize = 200 * 1024 * 1024;

    static {
        // Example: a 256 MiB heap limit gives 32 MiB each to the memory cache and to the bitmap
        // pool.
        memoryCacheSize = (int) Runtime.getRuntime().maxMemory() / 8;
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        builder.setDecodeFormat(DecodeFormat.PREFER_ARGB_8888);
        builder.setMemoryCache(new LruResourceCache(memoryCacheSize));
        builder.setBitmapPool(new LruBitmapPool(memoryCacheSize));
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, diskCacheSize));
    }

    @Override
    public void registerComponents(Context context, Glide glide) {
    }

}
