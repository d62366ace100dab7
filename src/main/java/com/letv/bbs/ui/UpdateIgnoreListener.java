package com.letv.bbs.ui;

import android.content.Context;
import android.view.View;

import com.letv.bbs.bean.UpdateBean.Version;

/**
 * "Not now" of the upgrade dialog: closes it without downloading.
 */
class UpdateIgnoreListener implements View.OnClickListener {
    final Context context;
    final Version version;

    UpdateIgnoreListener(Context context, Version version) {
        this.context = context;
        this.version = version;
    }

    @Override
    public void onClick(View v) {
        AppUpgradeDialog.dialog.dismiss();
    }
}
