/*
 * Behaves exactly like SetResultAndFinishCallback: TopicRecommendationActivity finishes with
 * result code 1 after success and 0 after failure.
 */
package com.letv.bbs.activity;

import com.letv.bbs.bean.CommonBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.lidroid.xutils.exception.HttpException;

/**
 * 关闭页面处理
 */
public class SetResultAndFinishDialogCallback extends RequestCallBackAdapter<CommonBean> {

	final TopicRecommendationActivity activity;

	public SetResultAndFinishDialogCallback(
			TopicRecommendationActivity topicRecommendationActivity) {
		this.activity = topicRecommendationActivity;
	}

	@Override
	public void onSuccess(CommonBean related) {
		// The result code is set before finish, so the caller receives 1 here and 0 from
		// onFailure.
		activity.setResult(1);
		activity.finish();
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		activity.setResult(0);
		activity.finish();
	}

}
