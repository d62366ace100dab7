/*
 * Stores the recommended users from a response in the fragment and fills the header card with the
 * first one, or hides the card section when the list is null or empty. A failure leaves everything
 * as it was.
 */
package com.letv.bbs.home;

import android.view.View;

import com.letv.bbs.bean.UserUnfollowsBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.lidroid.xutils.exception.HttpException;

public class UnfollowsCallback extends
		RequestCallBackAdapter<UserUnfollowsBean> {
	final FollowMusicPeopleFragment fragment;

	public UnfollowsCallback (FollowMusicPeopleFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(UserUnfollowsBean data) {
		// The list is replaced before the check, so an empty response also clears what the shuffle
		// and follow taps read.
		fragment.unfollowsList = data.data;
		if (fragment.unfollowsList != null && fragment.unfollowsList.size() > 0) {
			// 显示第一个用户，并让当前下标与之对应
			fragment.currentIndex = 0;
			fragment.bindUser(0);
			fragment.emptyLayout.setVisibility(View.VISIBLE);

		} else {
			fragment.emptyLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void onFailure(HttpException error, String msg) {
	}

}
