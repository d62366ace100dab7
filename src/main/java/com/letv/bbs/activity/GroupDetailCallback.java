package com.letv.bbs.activity;

import com.letv.bbs.bean.SubCateInfoBean.SubCateInfo;
import com.letv.bbs.manager.SubCateInfoAltListener;
import com.lidroid.xutils.exception.HttpException;

public class GroupDetailCallback implements SubCateInfoAltListener {
	
	final GroupBarDetailActivity activity;
	
	public GroupDetailCallback(GroupBarDetailActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Hands the group info to the handler as message 1, so the UI is updated on the handler's
	 * thread; an answer that arrives after the activity is destroyed is dropped.
	 */
	@Override
	public void onSubCateInfo(String result, String message, SubCateInfo subCateInfo) {
		if (activity.handler != null) {
			activity.handler.obtainMessage(1, subCateInfo).sendToTarget();
		}
	}
	
	/**
	 * Failures are ignored; the page keeps its default contents.
	 */
	@Override
	public void onFailure(HttpException error, String msg) {
	
	}
}
