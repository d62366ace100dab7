/*
 * On each finger-down it calls markRetry on the ReportDispatcher for the view's context. It
 * returns false so the touch is not consumed, and the view's own click and scroll handling still
 * run.
 */
package com.letv.bbs.activity;

import android.view.MotionEvent;
import android.view.View;

import com.letv.bbs.report.ReportDispatcher;

class SlidePictureTouchListener implements View.OnTouchListener {
    final SlidePictureDetalisActivity activity;
    SlidePictureTouchListener(SlidePictureDetalisActivity activity){
             this.activity=activity;
    }
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            	ReportDispatcher.getInstance(view.getContext()).markRetry();
                break;
        }
        return false;
    }
}
