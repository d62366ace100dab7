/*
 * Delivers a loaded bitmap to the target image view on the thread that created this handler. The
 * message object must be a Bitmap or null, because it is cast before being passed to the
 * displayer.
 */
package com.fendetia.facesdk.api;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

class ImageLoadHandler extends Handler {
    final AvatarLoader loader;
    final BitmapLoadCallback displayer;
    final ImageView imageView;

    ImageLoadHandler(AvatarLoader loader, BitmapLoadCallback displayer, ImageView imageView) {
        this.loader = loader;
        this.displayer = displayer;
        this.imageView = imageView;
    }

    @Override
    public void handleMessage(Message msg) {
        displayer.onBitmapLoaded(imageView, (Bitmap) msg.obj);
    }
}
