package com.letv.bbs.ui;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Tells the user that their forum identity has changed; shown as soon as it is created.
 */
public class IdentityDialog {

    public IdentityDialog(Activity activity) {
        if (activity == null || activity.isFinishing()) return;
        new AlertDialog.Builder(activity)
                .setMessage("你的身份已更新")
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
