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
        // The result is stored on the shared adapter field, so runs that overlap overwrite each
        // other's output.
        outer.cachedBitmap = BitmapBlurUtil.blur(outer.context, bitmap, 6);

        outer.cachedBitmap = BitmapHelper.cropWithOverlay(outer.cachedBitmap, 1.64f, true);

        Message msg = new Message();
        msg.obj = imageView;
        msg.what = 1;

        // Views must be touched on the handler's thread, so the target view is posted as msg.obj
        // with what = 1.
        outer.handler.sendMessage(msg);
    }
}
