/*
 * When the popup closes, starts the icon's reverse rotation and schedules HomePagePopupResetTask
 * on the activity handler 500 ms later, giving the animation that time before the reset clears it.
 */
package com.letv.bbs.activity;

import android.widget.PopupWindow;

import com.letv.bbs.utils.LemeLog;

class HomePagePopupDismissListener implements PopupWindow.OnDismissListener {

    final HomePageActivity activity;

    HomePagePopupDismissListener(HomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        LemeLog.printD("HomePageActivity", "onDismiss");
        activity.startReverseRotateAnimation();
        activity.handler.postDelayed(new HomePagePopupResetTask(this), 500);
    }
}
