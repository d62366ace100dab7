/*
 * Handles group info fetched by the popup's join button, branching on userlevel.
 */
package com.letv.bbs.ui;

import android.text.TextUtils;

import com.letv.bbs.bean.SubCateInfoBean.SubCateInfo;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.manager.SubCateInfoListener;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.utils.PopRegister;
import com.lidroid.xutils.exception.HttpException;

public class SubCateCallback implements SubCateInfoListener{
	
	final ImagePopupWindow popup;

	public SubCateCallback(ImagePopupWindow popup) {
		this.popup = popup;
	}

	@Override
	public void onSubCateInfo(String tip, String fid, SubCateInfo info) {
		String userLevel = info.userlevel;
		LemeLog.printD(popup.logTag, "SubCateInfo:=" + info.userlevel);
		// An empty or null userlevel does nothing, leaving the popup open.
		if (!TextUtils.isEmpty(userLevel)) {
			if (TextUtils.equals(userLevel, "-1")) {
				// "-1" sends a join request for info.fid with CateManager's join retry callback;
				// the popup stays open for the join-check result.
				HttpRequestFactory.joinGroup(popup.activity, popup.sessionManager.newJoinOrOutRetryCallBack(true), true, info.fid);
			}else {
				// Any other level builds PopRegister if needed, calls RegisterPop and dismisses.
				if (popup.joinHelper == null) {
				popup.joinHelper = new PopRegister(popup.activity, "1331", null);
				}
				popup.joinHelper.RegisterPop();
				popup.dismiss();
			}
		}
	}

	@Override
	public void onFailure(HttpException error, String msg) {
	}
}
