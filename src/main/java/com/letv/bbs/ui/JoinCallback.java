/*
 * Handles join-check results for ImagePopupWindow. isAllowedFor builds the popup's PopRegister if
 * needed, calls RegisterPop and dismisses. isAllowed and onFailure show the subscribe-failed toast
 * and dismiss, and canPerform does nothing. All three boolean methods return false.
 */
package com.letv.bbs.ui;

import android.widget.Toast;

import com.letv.bbs.ResourceIds;
import com.letv.bbs.manager.GroupJoinCheckListener;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.utils.PopRegister;
import com.lidroid.xutils.exception.HttpException;

public class JoinCallback implements GroupJoinCheckListener {
	
	final ImagePopupWindow popup;
	
	public JoinCallback(ImagePopupWindow popup) {
		this.popup = popup;
	}

	@Override
	public boolean isAllowedFor(String tip, String fid, String join) {
		LemeLog.printD(popup.logTag, "onJoinChange:" + join);
		if (popup.joinHelper == null) {
		// Stored on the popup, so SubCateCallback reuses this same instance.
		popup.joinHelper = new PopRegister(popup.activity, "1331", null);
		}
		popup.joinHelper.RegisterPop();
		popup.dismiss();
		return false;
	}

	@Override
	public boolean canPerform(String tip, String fid, String join) {
		return false;
	}

	@Override
	public boolean isAllowed(String join) {
		Toast.makeText(popup.activity, ResourceIds.string.subcribe_failed, Toast.LENGTH_SHORT).show();
		popup.dismiss();
		return false;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		Toast.makeText(popup.activity, ResourceIds.string.subcribe_failed, Toast.LENGTH_SHORT).show();
		popup.dismiss();
	}
}
