/*
 * Restores the title bar after the popup closes: unselects the refresh icon, sets the title to the
 * loggining string and clears the icon's animation. It reaches the activity through the dismiss
 * listener that scheduled it.
 */
package com.letv.bbs.activity;

import com.letv.bbs.ResourceIds;

class HomePagePopupResetTask implements Runnable {

    final HomePagePopupDismissListener dismissListener;

    HomePagePopupResetTask(HomePagePopupDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void run() {
        dismissListener.activity.refreshIcon.setSelected(false);
        dismissListener.activity.titleText.setText(dismissListener.activity.getString(ResourceIds.string.loggining));
        dismissListener.activity.refreshIcon.clearAnimation();
    }
}
