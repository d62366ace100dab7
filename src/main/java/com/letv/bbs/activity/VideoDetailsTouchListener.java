/*
 * Marks a retry on ReportDispatcher at the start of each touch gesture (ACTION_DOWN) and never
 * consumes the event.
 */
package com.letv.bbs.activity;

import android.view.MotionEvent;
import android.view.View;

import com.letv.bbs.report.ReportDispatcher;

class VideoDetailsTouchListener implements View.OnTouchListener {

    final VideoDetailsActivity activity;

    VideoDetailsTouchListener(VideoDetailsActivity videoDetailsActivity) {
        this.activity = videoDetailsActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            	ReportDispatcher.getInstance(v.getContext()).markRetry();
                break;
        }
        // Returning false lets the view's own touch and click handling still receive the event.
        return false;
    }
}
