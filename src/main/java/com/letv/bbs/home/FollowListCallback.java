package com.letv.bbs.home;

import com.letv.bbs.bean.UserFollowsBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.lidroid.xutils.exception.HttpException;

import java.util.List;

/**
 * A page of the people the user follows: the first page replaces the list, a later page is added
 * after it. allFollows and the adapter hold the same rows, so item clicks can index allFollows.
 */
class FollowListCallback extends RequestCallBackAdapter<UserFollowsBean> {

    final FollowMusicPeopleFragment fragment;

    FollowListCallback(FollowMusicPeopleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(UserFollowsBean result) {
        fragment.refreshLayout.setRefreshing(false);
        List<UserFollowsBean.UserFollows> data = result.data;
        fragment.followsList = data;
        if (fragment.pageIndex == fragment.FIRST_PAGE) {
            fragment.allFollows.clear();
            fragment.adapter.clear();
        }
        if (data != null && data.size() > 0) {
            fragment.allFollows.addAll(data);
            fragment.adapter.appendAll(data);
        }
        fragment.showContent();
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        fragment.refreshLayout.setRefreshing(false);
        // Undoes the ++pageIndex of FollowScrollListener, so the next scroll asks for the same page.
        if (fragment.pageIndex > fragment.FIRST_PAGE) {
            fragment.pageIndex--;
        }
        fragment.showError();
    }
}
