/*
 * Handles the tag list request for TopicRecommendationActivity. On success the list is kept in
 * topicTags and passed to tagAdapter.addData with 0 as the second argument. A failure is ignored,
 * so the screen keeps showing what it had.
 */
package com.letv.bbs.activity;

import android.view.View;

import com.letv.bbs.bean.TopicTagsBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.lidroid.xutils.exception.HttpException;

/**
 * 话题标签回调接口处理
 */
public class TopicRecommendationTagsCallback extends RequestCallBackAdapter<TopicTagsBean> {

	final TopicRecommendationActivity activity;

	public TopicRecommendationTagsCallback(TopicRecommendationActivity topicRecommendationActivity) {
		this.activity = topicRecommendationActivity;
	}

	/**
	 * Stores the topic tags and passes them to topicTagAdapter even if null or empty.
	 */
	@Override
	public void onSuccess(TopicTagsBean responseDate) {
		activity.topicTags = responseDate.data;
		activity.tagAdapter.addData(activity.topicTags, 0);
		// The empty view is only hidden when at least one tag arrived; it is never made visible
		// here.
		if (activity.topicTags != null && activity.topicTags.size() > 0) {
			activity.emptyView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onFailure(HttpException error, String msg) {
	}

}
