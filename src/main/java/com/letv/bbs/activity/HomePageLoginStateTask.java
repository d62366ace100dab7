/*
 * Puts the refresh icon in its selected state, sets the title to the login-refresh string and
 * stops the icon's animation; HomePagePopupResetTask reverses the selection.
 */
package com.letv.bbs.activity;

import com.letv.bbs.ResourceIds;

class HomePageLoginStateTask implements Runnable {

    final HomePageActivity activity;

    HomePageLoginStateTask(HomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshIcon.setSelected(true);
        activity.titleText.setText(activity.getString(ResourceIds.string.login_refresh));
        activity.refreshIcon.clearAnimation();
    }
}
