package com.letv.bbs.home;

import android.graphics.drawable.BitmapDrawable;

/**
 * Posted to the UI thread because view backgrounds can only be changed there.
 */
class ApplyBackgroundTask implements Runnable {

    final BlurAvatarTask task;

    ApplyBackgroundTask(BlurAvatarTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // A fragment left while the blur ran is no longer attached, so it is skipped.
        if (!task.profileFragment.isAdded()) {
            return;
        }
        // Uses the cropped, overlaid bitmap that BlurAvatarTask stored in avatarBitmap.
        BitmapDrawable drawable = new BitmapDrawable(task.profileFragment.getResources(),
                task.profileFragment.avatarBitmap);
        task.profileFragment.backgroundView.setBackground(drawable);
    }
}
