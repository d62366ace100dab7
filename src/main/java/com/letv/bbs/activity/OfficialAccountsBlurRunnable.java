/*
 * Blurs the avatar with argument 6, crops it with factor 1.64 and the overlay flag set, and stores
 * the result in avatarBitmap. It then posts OfficialAccountsBackgroundRunnable to show it.
 */
package com.letv.bbs.activity;

import android.graphics.Bitmap;

import com.letv.bbs.bitmap.BitmapHelper;
import com.letv.bbs.utils.BitmapBlurUtil;

/**
 * 模糊头像作为背景
 */
class OfficialAccountsBlurRunnable implements Runnable {
    final OfficialAccountsDetailActivity activity;
    final Bitmap bitmap;

    OfficialAccountsBlurRunnable(OfficialAccountsDetailActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        activity.avatarBitmap = BitmapBlurUtil.blur(activity, bitmap, 6);
        activity.avatarBitmap = BitmapHelper.cropWithOverlay(activity.avatarBitmap, 1.64f, true);
        // The view change is posted with runOnUiThread because Android views may only be modified
        // on the UI thread.
        activity.runOnUiThread(new OfficialAccountsBackgroundRunnable(this));
    }
}
