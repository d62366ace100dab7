/*
 * Click handler for a comment's praise button that sends a praise or unpraise request for the
 * comment id. It first runs the view's hideListener and marks a cancel with ReportDispatcher, then
 * sends a logged-out user to LoginActivity. Otherwise it disables the button and registers a
 * PraiseChangeHandler, which re-enables the button and updates praiseState when the response
 * arrives.
 */
package com.letv.bbs.widget;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.letv.bbs.account.AccountHelper;
import com.letv.bbs.activity.LoginActivity;
import com.letv.bbs.manager.PraiseHelper;
import com.letv.bbs.report.ReportDispatcher;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.utils.LemeLog;

class PraiseClickListener implements View.OnClickListener {
	final CommentView commentView;
	/**
	 * 0 means not yet praised and 1 means praised; the handler rewrites it after each response, so
	 * the next click sends the opposite request.
	 */
	int praiseState;
	private String commentId;
	private Activity activity;

	public PraiseClickListener(CommentView commentView, int praiseState,
			String commentId, Activity activity) {
		this.commentView = commentView;
		this.praiseState = praiseState;
		this.commentId = commentId;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (commentView.hideListener != null) {
			commentView.hideListener.onClick(v);
		}
		ReportDispatcher.getInstance(commentView.getContext()).markCancel();
		if (!AccountHelper.getInstance(activity.getApplicationContext()).isLoggedIn()) {
			Intent toLogin = new Intent(activity, LoginActivity.class);
			toLogin.putExtra("isshowback", true);
			activity.startActivity(toLogin);
			return;
		}
		commentView.praiseButton.setEnabled(false);
		final PraiseHelper mHelper = PraiseHelper.getInstance(activity);
		mHelper.setPraiseListener(new PraiseChangeHandler(this));
		if (!TextUtils.isEmpty(commentId)) {
			if (praiseState == 0) {
				LemeLog.printI("CommentView", "=======点赞=====");
				// Integer.valueOf throws NumberFormatException if the comment id is not numeric.
				HttpRequestFactory.praiseThread(
						activity,
						mHelper.createCallback(true),
						true,
						Integer.valueOf(commentId));
			} else if (praiseState == 1) {
				LemeLog.printI("CommentView", "=======取消点赞=====");
				HttpRequestFactory.praiseThread(
						activity,
						mHelper.createCallback(false),
						false,
						Integer.valueOf(commentId));
			}
		}
	}
}
