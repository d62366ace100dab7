/*
 * Drives the photo grid and upload progress label of SlideShowPostActivity from messages. 1
 * refreshes the photos, 2 shows a percentage taken from msg.obj, and 3 shows 100% and schedules 4
 * after 800 ms. 4 hides the label and resets it to 0%, and 5 replaces the label with the failure
 * view.
 */
package com.letv.bbs.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class SlideShowPostHandler extends Handler {

   final SlideShowPostActivity activity;
    SlideShowPostHandler(SlideShowPostActivity activity){
           this.activity=activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                activity.photoAdapter.notifyDataSetChanged();
                break;
            case 2:
                activity.progressView.setVisibility(View.VISIBLE);
                // msg.obj is the count posted by SlideShowPostUploadListener; for example, 40
                // gives uploadLabel + "   40%".
                activity.progressView.setText(activity.uploadLabel + "   " + msg.obj.toString() + "%");
                break;
            case 3:
                activity.progressView.setText(activity.uploadLabel + "   100%");
                activity.handler.sendEmptyMessageDelayed(4, 800);
                break;
            case 4:
                activity.progressView.setVisibility(View.GONE);
                activity.progressView.setText(activity.uploadLabel + "   0%");
                break;
            case 5:
                activity.progressView.setVisibility(View.GONE);
                activity.failedView.setVisibility(View.VISIBLE);
                break;
        }
    }
}
