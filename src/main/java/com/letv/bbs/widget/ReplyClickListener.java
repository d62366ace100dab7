/*
 * On click, runs the comment view's hide listener if one is set and calls markRetry on the report
 * dispatcher. It then opens ReplayActivity in a new task, passing tid, fid and replyReplay as
 * extras.
 */
package com.letv.bbs.widget;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.letv.bbs.activity.ReplayActivity;
import com.letv.bbs.report.ReportDispatcher;

class ReplyClickListener implements View.OnClickListener {
	final CommentView commentView;
	final String tid;
	final Activity activity;
	final String fid;
	final String replyReplay;

	ReplyClickListener(CommentView commentView, String tid, Activity activity, String fid, String replyReplay) {
		this.commentView = commentView;
		this.tid = tid;
		this.activity = activity;
		this.fid = fid;
		this.replyReplay = replyReplay;
	}


	@Override
	public void onClick(View v) {

		if (commentView.hideListener != null) {
			commentView.hideListener.onClick(v);
		}

		ReportDispatcher.getInstance(commentView.getContext()).markRetry();

		// With a null tid the hide and markRetry steps still happen, but no activity starts.
		if (tid != null) {
			Intent intent = new Intent(activity, ReplayActivity.class);
			intent.putExtra("replay_tid", tid);
			intent.putExtra("replay_fid", fid);
			intent.putExtra("reply_replay", replyReplay);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startActivity(intent);
		}
	}
}
