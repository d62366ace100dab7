package com.letv.bbs.adapter;

import android.graphics.Bitmap;
import android.os.Message;
import android.widget.ImageView;

import com.letv.bbs.bitmap.BitmapHelper;
import com.letv.bbs.utils.BitmapBlurUtil;

/**
 * Blurs a bitmap with radius 6, then crops it with an overlay at ratio 1.64.
 */
class ImageBlurTask implements Runnable {
    final SameCityAdapter outer;
    final Bitmap bitmap;
    final ImageView imageView;

    ImageBlurTask(SameCityAdapter adapter, Bitmap source, ImageView target) {
        outer = adapter;
        bitmap = source;
        imageView = target;
    }

    @Override
    public void run() {
        // The result is kept local and only stored on the shared adapter field on the handler's
        // thread, right before the message for this row is handled.
        Bitmap blurred = BitmapBlurUtil.blur(outer.context, bitmap, 6);

        final Bitmap result = BitmapHelper.cropWithOverlay(blurred, 1.64f, true);

        final Message msg = new Message();
        msg.obj = imageView;
        msg.what = 1;

        // Views must be touched on the handler's thread, so the target view is posted as msg.obj
        // with what = 1.
        outer.handler.post(new Runnable() {
            @Override
            public void run() {
                outer.cachedBitmap = result;
                outer.handler.dispatchMessage(msg);
            }
        });
    }
}
