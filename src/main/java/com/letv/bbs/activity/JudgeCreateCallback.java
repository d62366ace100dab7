/*
 * Finishes sending a judge on a topic post. Success updates the judge count for commentId, inserts
 * a local comment for the judge at the top of the list, settles load-more and bumps the follow
 * count. Failure changes nothing.
 */
package com.letv.bbs.activity;

import com.letv.bbs.account.AccountHelper;
import com.letv.bbs.bean.CommonJudgeCreateBean;
import com.letv.bbs.bean.TopicCommentsBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.PreferencesUtil;
import com.lidroid.xutils.exception.HttpException;

import java.util.Date;

class JudgeCreateCallback extends RequestCallBackAdapter<CommonJudgeCreateBean> {

	final String judgeContent;
	final String commentId;
	final TopicPostDetailActivity activity;

	JudgeCreateCallback(TopicPostDetailActivity activity, String commentId, String judge) {
		this.activity = activity;
		this.commentId = commentId;
		this.judgeContent = judge;
	}

    @Override
    public void onSuccess(CommonJudgeCreateBean result) {
        activity.updateJudgeCount(commentId);
    	activity.page = 1;
		// Paging restarts at 1, and the fewer-than-pageSize check decides whether load-more ends,
		// as after a new comment.
		activity.adapter.addData(0,buildJudgeComment(result.data.commentid, commentId,judgeContent));
		if(activity.adapter.getData().size() < activity.pageSize) activity.adapter.loadMoreEnd(true);
		else activity.adapter.loadMoreComplete();
		String followViewStr = (String) activity. followView.getText();
    	// The follow view must hold a plain integer or parseInt throws; "4" becomes "5".
    	activity.followView.setText(String.valueOf(Integer.parseInt(followViewStr)+1));
    }

    private TopicCommentsBean.TopicComments buildJudgeComment(String cid, String jid, String judgeContent) {
		TopicCommentsBean.TopicComments comment = new TopicCommentsBean.TopicComments();
		AccountHelper accountHelper = AccountHelper.getInstance(activity);
		comment.cid = cid;
		comment.uid = accountHelper.getUserId();
		comment.username = "我";
		comment.avatar = accountHelper.getPicUrl();
		// The commentId value goes inside the tag, so "7" and "nice" give "[j:7]nice", a form
		// matched by the adapter's letter-colon-digits pattern.
		comment.content = "[j:" + jid + "]" + judgeContent;
		comment.timestamp = ""+new Date().getTime()/1000;
		comment.avatar_frame = PreferencesUtil.getInstance(activity.appContext).getString("avatar_frame", "");
		return comment;
	}

    @Override
    public void onFailure(HttpException e, String errorMessage) {
    }

}
