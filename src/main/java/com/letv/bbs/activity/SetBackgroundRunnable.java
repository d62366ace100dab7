/*
 * Wraps the cover bitmap stored on the activity in a BitmapDrawable and sets it on the cover
 * image. BlurRunnable posts this to the UI thread once the bitmap is ready.
 */
package com.letv.bbs.activity;

import android.graphics.drawable.BitmapDrawable;

/**
 * 更新封面任务
 */
class SetBackgroundRunnable implements Runnable {
    final BlurRunnable task;

    SetBackgroundRunnable(final BlurRunnable blurTask) {
        super();
        task = blurTask;
    }

    @Override
    public void run() {
        BitmapDrawable drawable = new BitmapDrawable(task.activity.getResources(), task.activity.coverBitmap);
        task.activity.coverImage.setImageDrawable(drawable);
    }
}
