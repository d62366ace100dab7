/*
 * Fills TopicRecommendationActivity's recommended-user list from an unfollowed-users response. The
 * data is stored in unfollowList and added to recommendationAdapter at position 0. The empty view
 * is hidden only when at least one user arrived, and failure does nothing.
 */
package com.letv.bbs.activity;

import android.view.View;

import com.letv.bbs.bean.UserUnfollowsBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

/**
 * 推荐用户回调接口处理
 */
public class UserUnfollowsCallback extends RequestCallBackAdapter<UserUnfollowsBean> {

	final TopicRecommendationActivity activity;

	public UserUnfollowsCallback(TopicRecommendationActivity topicRecommendationActivity) {
		this.activity = topicRecommendationActivity;
	}

	@Override
	public void onSuccess(UserUnfollowsBean responseDate) {
		activity.unfollowList = responseDate.data;
		LemeLog.printD("TopicRecommendationActivity", "UserUnfollowsBean:="
				+ activity.unfollowList);

		// addItems runs even when unfollowList is null or empty; the empty view then keeps its
		// current visibility.
		activity.recommendationAdapter.addItems(activity.unfollowList, 0);
		if (activity.unfollowList != null && activity.unfollowList.size() > 0) {
			activity.emptyView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onFailure(HttpException error, String msg) {
	}

}
