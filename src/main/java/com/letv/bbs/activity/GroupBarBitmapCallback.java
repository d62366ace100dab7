/*
 * Acts as the image-loading callback for the group detail screen: once the image is ready, only
 * the original bitmap goes to the activity's extractPalette, and the drawable is not used.
 */
package com.letv.bbs.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.letv.bbs.bitmap.BitmapCallback;

/**
 * Passes the loaded bitmap on to the activity
 */
class GroupBarBitmapCallback implements BitmapCallback {
	
	final GroupBarDetailActivity activity;
	
	GroupBarBitmapCallback(GroupBarDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onBitmapReady(Bitmap originalBitmap, Drawable drawable) {
		activity.extractPalette(originalBitmap);
	}
}
