/*
 * Consumes every touch on the bound view until the handler sets FindLePaActivity's isFirstLoad
 * after a list is displayed, then lets touches pass through.
 */
package com.letv.bbs.activity;

import android.view.MotionEvent;
import android.view.View;

class TouchBlockListener implements View.OnTouchListener {

    final FindLePaActivity activity;

    TouchBlockListener(FindLePaActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!activity.isFirstLoad) {
            return true;
        }
        return false;
    }
}
