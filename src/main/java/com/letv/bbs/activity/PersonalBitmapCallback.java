/*
 * Receives the loaded avatar for the personal page. It starts the background blur only when
 * userType is not 1. For userType 1 the bitmap is dropped and no blurred background is set.
 */
package com.letv.bbs.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.letv.bbs.bitmap.BitmapCallback;

class PersonalBitmapCallback implements BitmapCallback {
    final PersonalActivity activity;

    PersonalBitmapCallback(PersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap, Drawable drawable) {
        if (activity.userType != 1) {
            activity.blurBackground(bitmap);
        }
    }
}
