/*
 * Dialog button handler for the settings screen that only dismisses the dialog; the held activity
 * is not used.
 */
package com.letv.bbs.activity;

import android.content.DialogInterface;

class SettingCancelListener implements DialogInterface.OnClickListener {
    final SettingActivity activity;

    SettingCancelListener(SettingActivity settingactivity) {
        activity = settingactivity;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.dismiss();
    }
}
