/*
 * Blurs the avatar with argument 6, crops it with factor 1.64 and the overlay flag set, and stores
 * it in avatarBitmap. It starts palette extraction, then posts PersonalBackgroundRunnable to set
 * the background.
 */
package com.letv.bbs.activity;

import android.graphics.Bitmap;

import com.letv.bbs.bitmap.BitmapHelper;
import com.letv.bbs.utils.BitmapBlurUtil;

class PersonalBlurRunnable implements Runnable {
    final PersonalActivity activity;
    final Bitmap bitmap;

    PersonalBlurRunnable(PersonalActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        activity.avatarBitmap = BitmapBlurUtil.blur(activity, bitmap, 6);
        activity.avatarBitmap = BitmapHelper.cropWithOverlay(activity.avatarBitmap, 1.64f, true);
        // The palette is taken from the cropped, blurred bitmap, so the toolbar colors match the
        // background that is shown.
        activity.extractPalette(activity.avatarBitmap);
        activity.runOnUiThread(new PersonalBackgroundRunnable(this));
    }
}
