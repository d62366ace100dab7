/*
 * Main-thread handler for ReplayActivity's image-upload UI. UploadStateCallback sends 3 with the
 * percent, 4 on success and 5 on failure. Message 4 then schedules 2 after 800 ms to hide the
 * progress hint. Message 1 refreshes the image grid after clearing the two upload flags kept in
 * preferences.
 */
package com.letv.bbs.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.letv.bbs.utils.LemeLog;

import java.util.List;

class ReplayHandler extends Handler {

	final ReplayActivity activity;

	ReplayHandler(ReplayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.preferencesUtil.remove("change_view_color");
			activity.preferencesUtil.remove("change_view_tag");
			List<String> dataList = (List<String>) msg.obj;
			activity.imageAdapter.setBadge(activity.badgeView);
			activity.imageAdapter.setActionView(activity.sendButton);
			activity.imageAdapter.notifyDataSetChanged();
			LemeLog.printD("wnn", "REPLAY_TAG");
			break;

		case 2:
			activity.hintText.setVisibility(View.GONE);
			activity.hintText.setText(activity.placeholder + "   0%");
			// UploadStateCallback writes change_view_color as "true" when an upload completes
			// after progress was reported, so the send button is enabled once the 100% hint has
			// been hidden.
			if (TextUtils.equals(activity.preferencesUtil.getString("change_view_color", ""), "true")) {
				activity.sendButton.setSelected(true);
				activity.sendButton.setEnabled(true);
				LemeLog.printD("wnn", "iv_replay");
			}
			LemeLog.printD("wnn", "MSG_SET_GONE" + activity.preferencesUtil.getString("change_view_color", ""));
			break;
		case 3:
			LemeLog.printI("ReplayActivity", "uploading");
			activity.hintText.setVisibility(View.VISIBLE);
			// msg.obj is the boxed progress int, so 42 shows the placeholder followed by "   42%".
			activity.hintText.setText(activity.placeholder + "   " + msg.obj.toString() + "%");
			LemeLog.printD("wnn", "MSG_UPLOADING" + msg.obj.toString());
			break;
		case 4:
			LemeLog.printI("ReplayActivity", "upload success");
			activity.hintText.setText(activity.placeholder + "   100%");
			if (activity.handler != null) {
				// The 800 ms delay keeps "100%" on screen briefly before message 2 hides it.
				activity.handler.sendEmptyMessageDelayed(2, 800L);
			}
			LemeLog.printD("wnn", "MSG_UPLOAD_SUCCESS");
			break;
		case 5:
			LemeLog.printI("ReplayActivity", "upload failed");
			activity.hintText.setVisibility(View.GONE);
			activity.retryText.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}
}
