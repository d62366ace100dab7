/*
 * Blurs the given bitmap, crops it with an overlay and stores the result in the activity's
 * headerBitmap, then posts SetBackgroundTask to the UI thread to display it.
 */
package com.letv.bbs.activity;

import android.graphics.Bitmap;

import com.letv.bbs.bitmap.BitmapHelper;
import com.letv.bbs.utils.BitmapBlurUtil;

class BlurBitmapTask implements Runnable {
	
	final GroupBarDetailActivity activity;
	final Bitmap bitmap;
	
	BlurBitmapTask(GroupBarDetailActivity activity, Bitmap bitmap) {
		this.activity = activity;
		this.bitmap = bitmap;
	}
	
	@Override
	public void run() {
		// headerBitmap is fully written before the UI task is posted, so SetBackgroundTask always
		// reads the finished, cropped bitmap.
		activity.headerBitmap = BitmapBlurUtil.blur(activity, bitmap, 6);
		activity.headerBitmap = BitmapHelper.cropWithOverlay(activity.headerBitmap, 1.64f, true);
		activity.runOnUiThread(new SetBackgroundTask(this));
	}
}
