/*
 * Closes TopicRecommendationActivity once its request completes, reporting result code 1 to the
 * caller on success and 0 on failure.
 */
package com.letv.bbs.activity;

import com.letv.bbs.bean.CommonBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.lidroid.xutils.exception.HttpException;

/**
 * 关闭页面处理
 */
public class SetResultAndFinishCallback extends RequestCallBackAdapter<CommonBean> {

	final TopicRecommendationActivity activity;

	public SetResultAndFinishCallback(TopicRecommendationActivity topicRecommendationActivity) {
		this.activity = topicRecommendationActivity;
	}

	@Override
	public void onSuccess(CommonBean related) {
		// setResult comes before finish so the code is in place when the activity closes.
		activity.setResult(1);
		activity.finish();
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		activity.setResult(0);
		activity.finish();
	}

}
