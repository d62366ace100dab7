/*
 * Stores the user level from the sub-category info response in ReplayActivity's userLevel; a
 * failure leaves userLevel unchanged.
 */
package com.letv.bbs.activity;

import com.letv.bbs.bean.SubCateInfoBean.SubCateInfo;
import com.letv.bbs.manager.SubCateInfoAltListener;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class UserLevelCallback implements SubCateInfoAltListener {

	final ReplayActivity activity;

	UserLevelCallback(ReplayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSubCateInfo(String groupId, String actionType, SubCateInfo result) {
		// result must not be null, because its userlevel field is read directly.
		activity.userLevel = result.userlevel;
		LemeLog.printD("ReplayActivity", "======userlevel=========" + activity.userLevel);
	}

	@Override
	public void onFailure(HttpException e, String s) {
	}

}
