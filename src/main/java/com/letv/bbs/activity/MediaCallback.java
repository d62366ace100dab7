/*
 * Fills TopicRecommendationActivity's subscription list from a media-list response. The data is
 * stored in mediaList and added to subscriptionAdapter at position 0. The empty view is hidden
 * only when at least one item arrived, and failure does nothing.
 */
package com.letv.bbs.activity;

import android.view.View;

import com.letv.bbs.bean.MiscMediasBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

/**
 * 音乐列表接口处理
 */
public class MediaCallback extends RequestCallBackAdapter<MiscMediasBean> {

	final TopicRecommendationActivity activity;

	public MediaCallback(TopicRecommendationActivity topicRecommendationActivity) {
		this.activity = topicRecommendationActivity;
	}

	@Override
	public void onSuccess(MiscMediasBean responseDate) {
		activity.mediaList = responseDate.data;
		LemeLog.printD("TopicRecommendationActivity", "dataMedia:="
				+ activity.mediaList);

		// addItems runs even when mediaList is null or empty; in that case the empty view keeps
		// whatever visibility it had.
		activity.subscriptionAdapter.addItems(activity.mediaList, 0);
		if (activity.mediaList != null && activity.mediaList.size() > 0) {
			activity.emptyView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onFailure(HttpException error, String msg) {
	}

}
