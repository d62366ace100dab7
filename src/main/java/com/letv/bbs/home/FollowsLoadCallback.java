/*
 * Handles the first follows request for HisFollowsFragment: a non-empty result is added to the
 * fragment's follows list, that list is given to followsAdapter and emptyLayout2 is hidden, while
 * a null or empty result shows emptyLayout2.
 */
package com.letv.bbs.home;

import android.view.View;

import com.letv.bbs.bean.UserFollowsBean;
import com.letv.bbs.bean.UserFollowsBean.UserFollows;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.lidroid.xutils.exception.HttpException;

import java.util.List;

public class FollowsLoadCallback extends RequestCallBackAdapter<UserFollowsBean> {
    final HisFollowsFragment fragment;

    public FollowsLoadCallback(HisFollowsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(UserFollowsBean data) {
        List<UserFollows> follows = data.data;
        if (follows != null && follows.size() > 0) {
            fragment.follows.addAll(follows);
            fragment.followsAdapter.appendAll(fragment.follows);
            fragment.emptyLayout2.setVisibility(View.GONE);
        } else {
            fragment.emptyLayout2.setVisibility(View.VISIBLE);
        }
        fragment.setLoadSucceeded();
    }

    @Override
    public void onFailure(HttpException exception, String msg) {
        // Failure reports setLoadFailed, whereas success always ends in setLoadSucceeded.
        fragment.setLoadFailed();
    }
}
