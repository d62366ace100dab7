/*
 * Counts clicks on the root layout. When two clicks land within 300 ms, it disables further
 * clicks, calls the activity's switching hook and schedules NightModeRunnable 800 ms later.
 */
package com.fendetia.facesdk.aty;

import android.view.View;

/**
 * 双击根布局时切换到夜视模式并启动检测
 */
class NightModeTapListener implements View.OnClickListener {

    final BaseFaceDetectActivity activity;

    NightModeTapListener(BaseFaceDetectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A click more than 300 ms after the first resets the count, e.g. clicks at 0 and 450 ms
        // give a count of 1 and then 1 again, with a new first time.
        if (activity.firstTapTime != 0) {
            if (System.currentTimeMillis() - activity.firstTapTime > 300) {
                activity.tapCount = 0;
            }
        }
        activity.tapCount++;

        if (activity.tapCount == 1) {
            activity.firstTapTime = System.currentTimeMillis();
        } else if (activity.tapCount == 2) {

            activity.secondTapTime = System.currentTimeMillis();

            if (activity.secondTapTime - activity.firstTapTime < 300) {

                // Disabling clicks first keeps later double taps from scheduling another runnable.
                activity.rootLayout.setClickable(false);
                 activity.onNightModeSwitching();
                activity.handler.postDelayed(new NightModeRunnable(NightModeTapListener.this), 800);
            }
        }
    }
}
