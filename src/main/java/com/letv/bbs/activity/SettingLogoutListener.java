/*
 * Runs after account logout on the settings screen. It logs the logout, has the AccountHelper load
 * the user center with a fixed address, shows a short logout toast and finishes the settings
 * activity.
 */
package com.letv.bbs.activity;

import android.widget.Toast;

import com.letv.bbs.R;
import com.letv.bbs.account.AccountHelper;
import com.letv.bbs.account.ActionListener;
import com.letv.bbs.utils.LemeLog;

class SettingLogoutListener implements ActionListener {
    final SettingActivity activity;
    final AccountHelper accountManager;

    SettingLogoutListener(SettingActivity settingactivity, AccountHelper accounthelper) {
        activity = settingactivity;
        accountManager = accounthelper;
    }

    @Override
    public void onDone() {
        LemeLog.printI("SettingActivity", "account logout!");
        accountManager.loadUserCenter("http://forum.example/favicon.ico");
        Toast.makeText(activity,
                R.string.toast_logout_successful, Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
