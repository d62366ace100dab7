/*
 * After a user-info task finishes, obtains a UserInfo from the welcome screen's userInfoManager
 * through createDetectionParser and logs its username and grouptitle. The result is dereferenced
 * directly, so it must be non-null; failures are ignored.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.UserInfoBean.UserInfo;
import com.letv.bbs.net.ActionListener;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class UserInfoListener implements ActionListener {
    final WelcomeActivity2 activity;

    UserInfoListener(WelcomeActivity2 welcomeActivity2) {
        this.activity = welcomeActivity2;
    }

    @Override
    public void onTaskFinished() {
        UserInfo info = this.activity.userInfoManager.createDetectionParser();
        LemeLog.printD("WelcomActivity", "UserInfoListener------>" + info.username + "  " + info.grouptitle);
    }

    @Override
    public void onFailure(HttpException httpException, String str) {
    }
}
