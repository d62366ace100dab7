/*
 * Profile callback for the request ImagePopupWindow.showAbove sends.
 */
package com.letv.bbs.ui;

import com.letv.bbs.bean.UserShowBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class UserShowCallback extends RequestCallBackAdapter<UserShowBean> {
	
	final ImagePopupWindow popup;
	
	UserShowCallback(ImagePopupWindow popup) {
		this.popup = popup;
	}

	@Override
	public void onSuccess(UserShowBean result) {
		int isVip = result.data.is_vip;
		LemeLog.printD(popup.logTag, "is_vip:=" + isVip);
		// Stores the numeric is_vip as a string under isvip, so 1 becomes "1"; readers must parse
		// it back.
		popup.prefs.putStringNow("isvip", String.valueOf(isVip));
	}

	@Override
	public void onFailure(HttpException error, String msg) {
	}
}
