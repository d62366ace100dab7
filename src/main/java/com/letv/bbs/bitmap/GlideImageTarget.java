/*
 * Targets an ImageView with Glide drawables, and each override for load start, failure and success
 * passes straight to the parent. Views therefore show placeholder, error and loaded images exactly
 * as they would with GlideDrawableImageViewTarget. BitmapHelper.glideDisplayWithTarget uses it.
 */
package com.letv.bbs.bitmap;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

final class GlideImageTarget extends GlideDrawableImageViewTarget {
    GlideImageTarget(ImageView view) {
        super(view);
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        super.onLoadFailed(e,errorDrawable);
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        super.onLoadStarted(placeholder);
    }

    @Override
    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
        super.onResourceReady(resource,glideAnimation);
    }
}
