package com.letv.bbs.bitmap;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.g.a.d;
import com.bumptech.glide.g.b.e;
import com.bumptech.glide.load.resource.b.b_2;

/**
 * Passes every callback straight to the parent view target; overriding points for error,
 * placeholder and loaded resource.
 */
final class GlideImageTarget extends e {
    GlideImageTarget(ImageView view) {
        super(view);
    }

    @Override
    public void a(Exception e, Drawable errorDrawable) {
        super.a(e,errorDrawable);
    }

    @Override
    public void a(Drawable placeholder) {
        super.a(placeholder);
    }

    @Override
    public void a(b_2 resource, d<? super b_2> glideAnimation) {
        super.a(resource,glideAnimation);
    }
}
