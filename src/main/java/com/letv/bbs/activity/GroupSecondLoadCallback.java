/*
 * When the focus images finish loading, stores them on the activity and sends them to its handler
 * as message 2, which sets up the carousel; failures are ignored, so no carousel appears.
 */
package com.letv.bbs.activity;

import com.letv.bbs.net.ActionListener;
import com.lidroid.xutils.exception.HttpException;

public class GroupSecondLoadCallback implements ActionListener {
	
	final GroupSecondActivity activity;
	
	public GroupSecondLoadCallback(GroupSecondActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onFailure(HttpException error, String msg) {
	
	}
	
	@Override
	public void onTaskFinished() {
		activity.focusImages = activity.subCateManager.getFocusImages();
		activity.handler.obtainMessage(2, activity.focusImages).sendToTarget();
	}
}
