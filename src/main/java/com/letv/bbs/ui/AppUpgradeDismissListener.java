/*
 * Records the day a dialog was dismissed by writing today's date, formatted as yyyy-MM-dd, into
 * AppUpgradeDialog's shared preferences under the key upgrade_dialog_dissmiss_date.
 */
package com.letv.bbs.ui;

import android.content.DialogInterface;

import com.letv.bbs.utils.DateUtils;
import com.letv.bbs.utils.LemeLog;

final class AppUpgradeDismissListener implements DialogInterface.OnDismissListener {

	@Override
	public void onDismiss(DialogInterface dialog) {
		String currentFormatDate = DateUtils.formatNow("yyyy-MM-dd");
		LemeLog.printD("AppUpgradeDialog", "dialog is dissmiss  currentFormatDate--->" + currentFormatDate);
		AppUpgradeDialog.prefs.putStringNow("upgrade_dialog_dissmiss_date", currentFormatDate);
	}
}
