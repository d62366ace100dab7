/*
 * Adapts a Glide drawable request to BitmapCallback: when the drawable arrives it is passed on
 * together with its toBitmap conversion, which is null if memory runs out during drawing. The
 * two-argument constructor fixes the requested size, and the other keeps SimpleTarget's default
 * size.
 */
package com.letv.bbs.bitmap;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.letv.bbs.utils.LemeLog;

public class BitmapCallbackTarget extends SimpleTarget<GlideDrawable> {
    private BitmapCallback callback = null;

    public BitmapCallbackTarget(BitmapCallback callback) {
        this.callback = callback;
    }

    public BitmapCallbackTarget(BitmapCallback callback, int width,int height) {
        super(width,height);
        this.callback = callback;
    }

    @Override
    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
        // With no callback the result is only logged and dropped.
        if (callback != null) {
            LemeLog.printI("BitmapHelp", "alexk onResourceReady resource");
            callback.onBitmapReady(BitmapHelper.toBitmap(resource),resource);
        } else {
            LemeLog.printI("BitmapHelp", "alexk onResourceReady callback null");
        }
    }


}
