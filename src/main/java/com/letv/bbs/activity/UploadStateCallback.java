/*
 * Turns upload events into ReplayHandler messages: 3 with the progress, 4 on completion and 5 on
 * failure. Each event is skipped while the activity's handler is null.
 */
package com.letv.bbs.activity;

import android.text.TextUtils;

import com.letv.bbs.manager.UploadListener;
import com.letv.bbs.utils.LemeLog;

class UploadStateCallback implements UploadListener {

	final ReplayActivity activity;

	UploadStateCallback(ReplayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onUploadProgress(int progress) {
		if (activity.handler != null) {
			LemeLog.printD("wnn", "==onLoading=" + progress);
			activity.handler.obtainMessage(3, progress).sendToTarget();
			// change_view_tag records that progress was seen. On completion it is promoted to
			// change_view_color, which ReplayHandler reads to enable the send button.
			activity.preferencesUtil.putString("change_view_tag", "true");
		}
	}

	@Override
	public void onUploadComplete() {
		if (activity.handler != null) {
			activity.handler.sendEmptyMessage(4);
			if (TextUtils.equals(activity.preferencesUtil.getString("change_view_tag", ""), "true")) {
				activity.preferencesUtil.putString("change_view_color", "true");
			}
		}
	}

	@Override
	public void onUploadFailed() {
		if (activity.handler != null) {
			activity.handler.sendEmptyMessage(5);
		}
	}
}
