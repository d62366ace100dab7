/*
 * Passes the loaded topic bitmap to the home activity's saveBitmap once loading completes. The
 * drawable argument is not used.
 */
package com.letv.bbs.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.letv.bbs.bitmap.BitmapCallback;

/**
 * 话题图片加载完成后的回调
 */
class TopicBitmapCallback implements BitmapCallback {
    final TopicHomeActivity activity;

    TopicBitmapCallback(final TopicHomeActivity homeActivity) {
        super();
        activity = homeActivity;
    }

    @Override
    public void onBitmapReady(final Bitmap bitmap, final Drawable drawable) {
        activity.saveBitmap(bitmap);
    }
}
