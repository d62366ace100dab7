/*
 * Runs WelcomeActivity's ad image download on whatever looper it is given, so the work stays off
 * the thread that posts message 1. It only forwards; the activity decides which images to fetch.
 */
package com.letv.bbs.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Runs on the splash's image thread: message 1, sent 3 seconds after the welcome image is chosen,
 * downloads the ad images that are not cached yet.
 */
class AdImageDownloadHandler extends Handler {

    final WelcomeActivity activity;

    AdImageDownloadHandler(WelcomeActivity welcomeActivity, Looper looper) {
        super(looper);
        this.activity = welcomeActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages with any other what value are ignored.
        if (msg.what == 1) {
            activity.downloadAdImages();
        }
    }
}
