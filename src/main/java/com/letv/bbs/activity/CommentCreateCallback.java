/*
 * Finishes posting a comment on a topic post. Success bumps the follow count and puts a locally
 * built copy of the comment at the top of the list instead of reloading it. It also closes the
 * keyboard, clears the input and shows the loading view, which HideLoadingRunnable hides 200 ms
 * later. Failure only closes the keyboard and reports, so the typed text stays in the input.
 */
package com.letv.bbs.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.letv.bbs.account.AccountHelper;
import com.letv.bbs.bean.CommonCommentCreateBean;
import com.letv.bbs.bean.TopicCommentsBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.report.ReportDispatcher;
import com.letv.bbs.utils.PreferencesUtil;
import com.lidroid.xutils.exception.HttpException;

import java.util.Date;

class CommentCreateCallback extends RequestCallBackAdapter<CommonCommentCreateBean> {

	final TopicCommentsBean.TopicComments replyTarget;
	final String content;
	final TopicPostDetailActivity activity;

	CommentCreateCallback(TopicPostDetailActivity activity, String content, TopicCommentsBean.TopicComments replyTarget) {
		this.activity = activity;
		this.content = content;
		this.replyTarget = replyTarget;
	}

    @Override
    public void onSuccess(CommonCommentCreateBean result) {
    	String followViewStr = (String) activity. followView.getText();
    	// The follow view must hold a plain integer, since Integer.parseInt throws otherwise; "12"
    	// becomes "13".
    	activity.followView.setText(String.valueOf(Integer.parseInt(followViewStr)+1));
        activity.page = 1;
		
        activity.adapter.addData(0,buildComment(result));
        // Inserting at index 0 puts the new comment first; load-more then ends if the list still
        // holds fewer than pageSize items.
        if(activity.adapter.getData().size() < activity.pageSize) activity.adapter.loadMoreEnd(true);
        else activity.adapter.loadMoreComplete(); 
		/**
		 * 关闭软键盘
		 */
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);        
		imm.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, 0);
		activity.commentInput.setText("");
		activity.loadingView.setVisibility(View.VISIBLE);
		final Handler handler = new Handler(Looper.getMainLooper());
		// Posted on the main looper, so the loading view is hidden from the UI thread 200 ms
		// later.
		handler.postDelayed(new HideLoadingRunnable(this), 200);
		//上报
		ReportDispatcher.getInstance(activity.appContext).setPlatform("succ");
    }

	private TopicCommentsBean.TopicComments buildComment(CommonCommentCreateBean result) {
		TopicCommentsBean.TopicComments comment = new TopicCommentsBean.TopicComments();
		comment.cid = result.data.cid;
		AccountHelper accountHelper = AccountHelper.getInstance(activity);
		comment.uid = accountHelper.getUserId();
		comment.username = "我";
		comment.avatar = accountHelper.getPicUrl();
		comment.content = content;
		if (replyTarget != null) {
			comment.replieduid = replyTarget.uid;
			comment.replieduname = replyTarget.username;
		}
		// Seconds since the epoch as a string, the form TopicCommentAdapter.formatTime parses;
		// 5,999 ms gives "5".
		comment.timestamp = ""+new Date().getTime()/1000;
		comment.avatar_frame = PreferencesUtil.getInstance(activity.appContext).getString("avatar_frame", "");
		return comment;
	}

    @Override
    public void onFailure(HttpException e, String errorMessage) {
    	/**
		 * 关闭软键盘
		 */
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);        
		imm.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, 0);
		//上报
		ReportDispatcher.getInstance(activity.appContext).setPlatform("fail");
    }

}
