/*
 * On any touch it resets the reply hint by calling showReplyHint with null. It returns false, so
 * the touch still reaches the view's normal handling.
 */
package com.letv.bbs.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * 触摸时重置回复提示
 */
class TouchDismissListener implements View.OnTouchListener {
    final TopicPostDetailActivity activity;

    TouchDismissListener(final TopicPostDetailActivity detailActivity) {
        super();
        activity = detailActivity;
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent event) {
        activity.showReplyHint(null);
        return false;
    }
}
