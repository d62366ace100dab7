package com.letv.bbs.home;

import com.letv.bbs.bean.CommonBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.lidroid.xutils.exception.HttpException;

/**
 * The follow from the recommendation card answered: on success the followed user leaves the
 * recommendations, the next one shows and the follows list is fetched again from its first page.
 */
class FollowSuccessCallback extends RequestCallBackAdapter<CommonBean> {

    final FollowMusicPeopleFragment fragment;

    FollowSuccessCallback(FollowMusicPeopleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(CommonBean result) {
        fragment.followButton.setEnabled(true);
        fragment.unfollowsList.remove(fragment.currentIndex);
        if (fragment.unfollowsList.isEmpty()) {
            fragment.emptyLayout.setVisibility(android.view.View.GONE);
        } else {
            fragment.currentIndex = 0;
            fragment.bindUser(0);
        }
        fragment.pageIndex = fragment.FIRST_PAGE;
        fragment.loadFollows();
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        fragment.followButton.setEnabled(true);
    }
}
