/*
 * Handles a tap on a reply control. Logged-out users go to LoginActivity. Otherwise the listener
 * saves in host.statusHelper the status row under "slide_position", and, for a reply to a specific
 * comment, its id and name under "replay_top" and "replay_name". It then opens the comment popup.
 * ReplySubmitListener reads these keys later, and ReplyDismissListener clears the two reply keys.
 */
package com.letv.bbs.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.letv.bbs.account.AccountHelper;
import com.letv.bbs.activity.LoginActivity;
import com.letv.bbs.report.ReportDispatcher;
import com.letv.bbs.ui.CommentDialog;
import com.letv.bbs.utils.LemeLog;

public class ReplyClickListener implements View.OnClickListener {
	final StatusListAdapter host;

	private String threadId;
	private String replyId;
	private int slidePosition;
	private String replyName;

	public ReplyClickListener(StatusListAdapter host, String threadId, String replyId, int slidePosition, String replyName) {
		this.host = host;
		this.threadId = threadId;
		this.replyId = replyId;
		this.slidePosition = slidePosition;
		this.replyName = replyName;
	}

	@Override
	public void onClick(View v) {
		LemeLog.printD("SlidePictureAdapter", "SlideReplayListtener:=" + slidePosition);
		// markRetry is called on every tap, whether or not the user is logged in.
		ReportDispatcher.getInstance(host.context).markRetry();
		Intent intent = new Intent();
		if (!AccountHelper.getInstance(host.context).isLoggedIn()) {
			intent.setClass(host.context, LoginActivity.class);
			intent.putExtra("isshowback", true);
			host.context.startActivity(intent);
		} else {
			// With no replyId the reply targets the status itself, so the reply keys are not
			// written.
			if (!TextUtils.isEmpty(replyId)) {
				host.statusHelper.putString("replay_top", replyId);
				host.statusHelper.putString("replay_name", replyName);
			}
			// Written on every logged-in tap; ReplySubmitListener reads it to find the row to
			// update.
			host.statusHelper.putString("slide_position", String.valueOf(slidePosition));
			host.popupWindow.show(CommentDialog.STATUS_COMMENT_TYPE, threadId, replyId, replyName);
		}
	}
}
