/*
 * On the UI thread, wraps the headerBitmap left by BlurBitmapTask in a drawable, sets it as the
 * collapsing toolbar's background, then passes the same bitmap to applyPalette.
 */
package com.letv.bbs.activity;

import android.graphics.drawable.BitmapDrawable;

class SetBackgroundTask implements Runnable {
	
	final BlurBitmapTask task;
	
	SetBackgroundTask(BlurBitmapTask task) {
		this.task = task;
	}
	
	@Override
	public void run() {
		BitmapDrawable bitmapDrawable = new BitmapDrawable(task.activity.getResources(), task.activity.headerBitmap);
		task.activity.collapsingToolbar.setBackground(bitmapDrawable);
		task.activity.applyPalette(task.activity.headerBitmap);
	}
}
