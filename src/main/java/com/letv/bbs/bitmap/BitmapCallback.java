/*
 * Receives a loaded image both as a Bitmap and as the Drawable it came from.
 */
package com.letv.bbs.bitmap;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public interface BitmapCallback {
    void onBitmapReady(Bitmap bitmap, Drawable drawable);
}
