/*
 * On click, runs the hide listener with the comment view as its argument, then shares a web link.
 * The post details in SharedState take precedence; otherwise a non-empty shareUrl is used, and
 * with neither, nothing is shared.
 */
package com.letv.bbs.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.letv.bbs.utils.SharedState;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.utils.ShareUtil;

class ShareClickListener implements View.OnClickListener {
	final CommentView commentView;
	final Activity activity;

	ShareClickListener(CommentView commentView, Activity activity) {
		this.commentView = commentView;
		this.activity = activity;
	}


	@Override
	public void onClick(View v) {

		// The listener receives the comment view, not the clicked view.
		if (commentView.hideListener != null) {
			commentView.hideListener.onClick(commentView);
		}

		if (SharedState.postDetails != null) {
			LemeLog.printD("CommentView", "onClick--> title:"
					+ SharedState.postDetails.getTitle() + "  desc :"
					+ SharedState.postDetails.getDes());
			ShareUtil.shareWebLinks(activity, 2001, SharedState.postDetails.getUrl(), SharedState.postDetails.getTitle(),
					SharedState.postDetails.getDes(), null, null);

		} else if (!TextUtils.isEmpty(SharedState.shareUrl)) {
			LemeLog.printD("CommentView", "==url==" + SharedState.shareUrl + "==title==" + SharedState.shareTitle);
			// The share title is passed as both the title and the description.
			ShareUtil.shareWebLinks(activity, 2001, SharedState.shareUrl, SharedState.shareTitle, SharedState.shareTitle, null, null);
		}

	}
}
