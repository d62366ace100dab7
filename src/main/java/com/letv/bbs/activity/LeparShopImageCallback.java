/*
 * Passes a loaded avatar bitmap on to blurAvatar; the drawable argument is ignored.
 */
package com.letv.bbs.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.letv.bbs.bitmap.BitmapCallback;

class LeparShopImageCallback implements BitmapCallback {
    final LeparShopDetailActivity activity;
    LeparShopImageCallback(LeparShopDetailActivity activity) { this.activity = activity; }
    @Override public void onBitmapReady(Bitmap bitmap, Drawable drawable) {
        activity.blurAvatar(bitmap);
    }
}
