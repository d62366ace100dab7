/*
 * When an update check finishes, logs the url and log fields of the version held by the welcome
 * screen's smallStringManager. The fields are read directly, so a version must be present when
 * onTaskFinished runs; failures are ignored.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.UpdateBean.Version;
import com.letv.bbs.net.ActionListener;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class UpgradeListener implements ActionListener {
    final WelcomeActivity2 activity;

    UpgradeListener(WelcomeActivity2 welcomeActivity2) {
        this.activity = welcomeActivity2;
    }

    @Override
    public void onTaskFinished() {
        Version version = this.activity.smallStringManager.getUpdateVersion();
        LemeLog.printD("WelcomActivity", "UpgreadAPPListener------>" + version.url + "    " + version.log);
    }

    @Override
    public void onFailure(HttpException httpException, String str) {
    }
}
