/*
 * Blocks touches on the hot-thread list during a pull refresh by returning true, which consumes
 * the event, while idle is false.
 */
package com.letv.bbs.home;

import android.view.MotionEvent;
import android.view.View;

class ListTouchListener implements View.OnTouchListener {

    final GroupHotRecycleDetailFragment fragment;

    ListTouchListener(GroupHotRecycleDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return !fragment.idle;
    }
}
