/*
 * Stores a newly fetched batch of recommended accounts and shows the card with the first one. The
 * card is hidden when the batch is null or empty.
 */
package com.letv.bbs.home;

import android.view.View;

import com.letv.bbs.bean.MiscMediasBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

/**
 * 刷新随机推荐的 callback
 */
public class MiscMediasRefreshCallback extends RequestCallBackAdapter<MiscMediasBean> {

    final FollowSubscriptionFragment fragment;

    public MiscMediasRefreshCallback(FollowSubscriptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(MiscMediasBean result) {
        // Stored even when null; the follow click then takes its refetch path and shuffle does
        // nothing.
        fragment.recommendList = result.data;
        LemeLog.printD("FollowSubscriptionNumberFragment", "datacoms" + fragment.recommendList);
        if (fragment.recommendList != null && fragment.recommendList.size() > 0) {
            fragment.bindRecommend(0);
            fragment.emptyLayout.setVisibility(View.VISIBLE);
        } else {
            fragment.emptyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * A failure changes nothing, so the previous card and list stay.
     */
    @Override
    public void onFailure(HttpException error, String msg) {
    }
}
