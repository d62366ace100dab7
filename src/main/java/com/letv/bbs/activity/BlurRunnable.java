/*
 * Builds the blurred cover image for the topic home page: it blurs the source bitmap, crops the
 * result with an overlay, starts palette coloring from it, then posts SetBackgroundRunnable
 * through runOnUiThread to display it. Each step's result passes through the activity's
 * coverBitmap field.
 */
package com.letv.bbs.activity;

import android.graphics.Bitmap;

import com.letv.bbs.bitmap.BitmapHelper;
import com.letv.bbs.utils.BitmapBlurUtil;

/**
 * 模糊封面图任务
 */
class BlurRunnable implements Runnable {
    final Bitmap bitmap;
    final TopicHomeActivity activity;

    BlurRunnable(final TopicHomeActivity homeActivity, final Bitmap source) {
        super();
        activity = homeActivity;
        bitmap = source;
    }

    @Override
    public void run() {
        activity.coverBitmap = BitmapBlurUtil.blur(activity.appContext, bitmap, 10);
        activity.coverBitmap = BitmapHelper.cropWithOverlay(activity.coverBitmap, 1.64f, true);
        activity.applyPalette(activity.coverBitmap);
        // Posting comes last, so coverBitmap already holds the cropped image when
        // SetBackgroundRunnable reads it.
        activity.runOnUiThread(new SetBackgroundRunnable(this));
    }
}
