package com.letv.bbs.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.letv.bbs.utils.AppState2;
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

		// Here the hide listener receives the CommentView itself rather than the clicked view.
		if (commentView.hideListener != null) {
			commentView.hideListener.onClick(commentView);
		}

		// Post details take priority over the standalone share URL. With neither set, nothing is
		// shared. The fallback uses the title as both the title and the description.
		if (AppState2.postDetails != null) {
			LemeLog.printD("CommentView", "onClick--> title:"
					+ AppState2.postDetails.getTitle() + "  desc :"
					+ AppState2.postDetails.getDes());
			ShareUtil.shareWebLinks(activity, 2001, AppState2.postDetails.getUrl(), AppState2.postDetails.getTitle(),
					AppState2.postDetails.getDes(), null, null);

		} else if (!TextUtils.isEmpty(AppState2.shareUrl)) {
			LemeLog.printD("CommentView", "==url==" + AppState2.shareUrl + "==title==" + AppState2.shareTitle);
			ShareUtil.shareWebLinks(activity, 2001, AppState2.shareUrl, AppState2.shareTitle, AppState2.shareTitle, null, null);
		}

	}
}
