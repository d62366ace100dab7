/*
 * Loads the home notices when the upgrade dialog is dismissed, reaching the activity through the
 * upgrade check callback.
 */
package com.letv.bbs.activity;

import android.content.DialogInterface;

class UpgradeDismissListener implements DialogInterface.OnDismissListener {
    final UpgradeCheckCallback upgradeCheck;
    UpgradeDismissListener(UpgradeCheckCallback upgradeCheck) {
        this.upgradeCheck = upgradeCheck;
    }
    @Override public void onDismiss(DialogInterface dialog) {
        upgradeCheck.activity.loadNotice();
    }
}
