/*
 * Callback that AvatarLoader passes to its ImageLoadHandler, taking a view and a bitmap.
 */
package com.fendetia.facesdk.api;

import android.graphics.Bitmap;
import android.widget.ImageView;

public interface BitmapLoadCallback {
	public void onBitmapLoaded( ImageView imageView, Bitmap bitmap );
}
