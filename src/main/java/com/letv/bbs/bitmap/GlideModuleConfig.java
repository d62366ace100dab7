package com.letv.bbs.bitmap;

import android.content.Context;

import com.bumptech.glide.load.b.a.i;
import com.bumptech.glide.load.b.b.n;
import com.bumptech.glide.load.b.b.r;
import com.bumptech.glide.p;

public class GlideModuleConfig implements com.bumptech.glide.e.a_2 {

    private static int memoryCacheSize = 0;
    /**
     * 200 MB, i.e. 209715200 bytes.
     */
    private static int diskCacheSize = 200 * 1024 * 1024;

    static {
        // One eighth of the heap, e.g. a 256 MB max heap gives 32 MB; the same size is used for
        // both memory caches below.
        memoryCacheSize = (int) Runtime.getRuntime().maxMemory() / 8;
    }

    @Override
    public void a(Context context, p builder) {
        builder.a(com.bumptech.glide.load.a_2.PREFER_ARGB_8888);
        builder.a(new r(memoryCacheSize));
        builder.a(new i(memoryCacheSize));
        builder.a(new n(context, diskCacheSize));
    }

    @Override
    public void a(Context context, com.bumptech.glide.n glide) {
    }

}
