/*
 * Hands the loaded avatar bitmap to the detail screen's blurBackground as soon as it is ready. The
 * drawable argument is ignored.
 */
package com.letv.bbs.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.letv.bbs.bitmap.BitmapCallback;

class OfficialAccountsBitmapCallback implements BitmapCallback {
    final OfficialAccountsDetailActivity activity;

    OfficialAccountsBitmapCallback(OfficialAccountsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap, Drawable drawable) {
        activity.blurBackground(bitmap);
    }
}
