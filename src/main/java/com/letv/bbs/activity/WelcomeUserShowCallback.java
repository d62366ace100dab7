/*
 * Handles the user-profile reply fetched at startup: it sets the global AppConstants.isDebug flag
 * from the VIP field and saves the avatar frame to preferences. A failure only logs, so the flag
 * and the stored frame keep their earlier values.
 */
package com.letv.bbs.activity;

import com.letv.bbs.bean.UserShowBean;
import com.letv.bbs.constants.AppConstants;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.utils.PreferencesUtil;
import com.lidroid.xutils.exception.HttpException;

class WelcomeUserShowCallback extends RequestCallBackAdapter<UserShowBean> {

    final WelcomeActivity activity;

    WelcomeUserShowCallback(WelcomeActivity welcomeActivity) {
        this.activity = welcomeActivity;
    }

    /**
     * AppConstants.isDebug is true only when new_data_30.is_vip equals 1; a missing data or
     * new_data_30 sets it to false.
     */
    @Override
    public void onSuccess(UserShowBean responseDate) {
        LemeLog.printI("WelcomeActivity", "UserShowBean onSuccess " + responseDate.data);
        // The checks short-circuit from left to right, so data and new_data_30 are never
        // dereferenced when null.
        if (responseDate.data != null && responseDate.data.new_data_30 != null && responseDate.data.new_data_30.is_vip == 1) {
            AppConstants.isDebug = true;
        } else {
            AppConstants.isDebug = false;
        }
        // avatar_frame is stored only when data is present.
        if (responseDate.data != null) {
            // avatar_frame itself is not checked, so whatever value data holds, null included, is
            // handed to the preferences helper.
            PreferencesUtil.getInstance(activity.appContext).putStringNow("avatar_frame", responseDate.data.avatar_frame);
        }
        LemeLog.printI("WelcomeActivity", "Config.vip: " + AppConstants.isDebug);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // On this path isDebug is not touched and keeps whatever value it already had.
        LemeLog.printI("WelcomeActivity", "UserShowBean onFailure " + error + ", var2: " + msg);
    }
}
