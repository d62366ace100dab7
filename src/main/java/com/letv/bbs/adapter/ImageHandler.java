/*
 * Handles messages on the looper of the thread that built it. A what of 1, posted by
 * ImageBlurTask, sets the adapter's cachedBitmap on the ImageView carried in message.obj.
 */
package com.letv.bbs.adapter;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

class ImageHandler extends Handler {
    final SameCityAdapter outer;

    ImageHandler(SameCityAdapter adapter) {
        outer = adapter;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        // Reads outer.cachedBitmap, which ImageBlurTask stores on this handler's thread right
        // before dispatching, so the bitmap matches the row in message.obj.
        switch (message.what) {
            case 1:
                Drawable drawable = new BitmapDrawable(outer.context.getResources(), outer.cachedBitmap);
                ((ImageView) message.obj).setImageBitmap(outer.cachedBitmap);
                break;
            default:
                break;
        }
    }
}
