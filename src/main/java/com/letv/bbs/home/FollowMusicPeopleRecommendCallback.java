/*
 * Receives recommended users and opens the recommendation screen through the fragment, but only
 * while isShowing is true and the response holds at least one user. A failed request does nothing.
 */
package com.letv.bbs.home;

import com.letv.bbs.bean.UserUnfollowsBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

public class FollowMusicPeopleRecommendCallback extends
		RequestCallBackAdapter<UserUnfollowsBean> {
	final FollowMusicPeopleFragment fragment;

	public FollowMusicPeopleRecommendCallback (FollowMusicPeopleFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(UserUnfollowsBean data) {
		LemeLog.printD("FollowMusicPeopleFragment",
				"MusicPeopleOnListener" + "    mIsShow=" + fragment.isShowing);
		// openRecommendation lowers isShowing itself, so a later response does not open the screen
		// a second time.
		if (fragment.isShowing) {
			if (data != null && data.data != null && data.data.size() > 0) {
				fragment.openRecommendation(data);
			}
		}
	}

	@Override
	public void onFailure(HttpException error, String msg) {

	}

}
