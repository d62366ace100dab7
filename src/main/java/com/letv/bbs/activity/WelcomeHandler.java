/*
 * Drives WelcomeActivity's startup through message codes on its handler. Code 0 requests storage
 * permission, and 1 is a one-second ad countdown that ends by sending 2. Code 2 sends 0 unless
 * permissionDenied is set, and 3 calls requestPermissionsIfNeeded.
 */
package com.letv.bbs.activity;

import android.os.Handler;
import android.os.Message;

import com.letv.bbs.R;
import com.letv.bbs.utils.LemeLog;

class WelcomeHandler extends Handler {

    final WelcomeActivity activity;

    WelcomeHandler(WelcomeActivity welcomeActivity) {
        this.activity = welcomeActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                activity.requestStoragePermission();
                break;
            case 1:
                if (activity.skipTime > 0) {
                    // skipTime-- shows the current value, then decrements it. Starting from 3 the
                    // button shows 3, 2 and 1 one second apart, and at 0 message 2 is sent.
                    activity.skipButton.setText(activity.getString(R.string.ad_skip_seconds, activity.skipTime--));
                    activity.handler.sendEmptyMessageDelayed(1, 1000);
                } else {
                    activity.handler.sendEmptyMessage(2);
                }
                break;
            case 2:
                // When permissionDenied is set, the flow stops here and nothing further is sent.
                if (!activity.permissionDenied) {
                    activity.handler.sendEmptyMessage(0);
                } else {
                    LemeLog.printD("WelcomeActivity", "show web");
                }
                break;
            case 3:
            	// Case 3 is the last case, so the missing break has no effect.
            	activity.requestPermissionsIfNeeded();
        }
    }
}
