/*
 * Runs after account logout on the setup screen. It logs the logout, has the AccountHelper load
 * the user center with a fixed address, shows a logout toast and finishes the current activity.
 */
package com.letv.bbs.activity;

import com.letv.bbs.R;
import com.letv.bbs.account.AccountHelper;
import com.letv.bbs.account.ActionListener;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.utils.ToastUtils;

class SetUpLogoutListener implements ActionListener {
    final SetUpActivity activity;
    final AccountHelper accountManager;

    SetUpLogoutListener(SetUpActivity setupactivity, AccountHelper accounthelper) {
        activity = setupactivity;
        accountManager = accounthelper;
    }

    @Override
    public void onDone() {
        LemeLog.printI("SetUpActivity", "account logout!");
        accountManager.loadUserCenter("http://forum.example/favicon.ico");
        ToastUtils.show(activity.currentActivity, R.string.toast_logout_successful);
        activity.currentActivity.finish();
    }
}
