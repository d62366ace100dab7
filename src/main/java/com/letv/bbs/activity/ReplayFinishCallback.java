/*
 * Runs when ReplayActivity's post is published. It records the draft's pid in shared state, shows
 * a publish-finished toast, hides the keyboard, drops the saved draft text and all pending image
 * uploads, stops the loading indicator and closes the activity. The failure callback does nothing,
 * so the loading layout stays as it was.
 */
package com.letv.bbs.activity;

import android.view.View;
import android.widget.Toast;

import com.letv.bbs.ResourceIds;
import com.letv.bbs.net.ActionListener;
import com.letv.bbs.manager.UploadImageManager;
import com.letv.bbs.utils.SharedState;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

public class ReplayFinishCallback implements ActionListener {

	final ReplayActivity activity;

	public ReplayFinishCallback(ReplayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTaskFinished() {
		SharedState.pid = activity.draftManager.getPid();
		LemeLog.printD("ReplayActivity", "====pid====" + SharedState.pid);
		Toast.makeText(activity, ResourceIds.string.mlxa_bbs_live_publish_finish, Toast.LENGTH_SHORT).show();
		activity.hideKeyboard();
		activity.preferencesUtil.remove("content");
		UploadImageManager.clearAll();
		activity.loadingLayout.setVisibility(View.GONE);
		activity.loadingIcon.clearAnimation();
		activity.finish();
	}

	@Override
	public void onFailure(HttpException e, String s) {

	}
}
