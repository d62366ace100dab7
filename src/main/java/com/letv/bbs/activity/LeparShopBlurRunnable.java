/*
 * Blurs a shop avatar with radius 6, crops it with an overlay at ratio 1.64, and stores the result
 * in activity.avatarBitmap. It then posts LeparShopBackgroundRunnable to the UI thread to show the
 * result.
 */
package com.letv.bbs.activity;

import android.graphics.Bitmap;

import com.letv.bbs.bitmap.BitmapHelper;
import com.letv.bbs.utils.BitmapBlurUtil;

class LeparShopBlurRunnable implements Runnable {
    final LeparShopDetailActivity activity;
    final Bitmap bitmap;
    LeparShopBlurRunnable(LeparShopDetailActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }
    @Override public void run() {
        activity.avatarBitmap = BitmapBlurUtil.blur(activity, bitmap, 6);
        activity.avatarBitmap = BitmapHelper.cropWithOverlay(activity.avatarBitmap, 1.64f, true);
        // avatarBitmap must be set before posting, because the posted runnable reads it.
        activity.runOnUiThread(new LeparShopBackgroundRunnable(this));
    }
}
