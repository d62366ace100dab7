/*
 * Applies a page of followed accounts from the first load, pull-to-refresh, dismissal reload or an
 * activity result. Data is used only while isShow is true. Either way the spinner stops and
 * showContent is called. A reply with zero follows also starts the hot-account fetch that may open
 * TopicRecommendationActivity.
 */
package com.letv.bbs.home;

import com.letv.bbs.bean.MiscMediasBean;
import com.letv.bbs.bean.UserFollowsBean;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

import java.util.List;

public class UserFollowsRefreshCallback extends RequestCallBackAdapter<UserFollowsBean> {

    final FollowSubscriptionFragment fragment;

    public UserFollowsRefreshCallback(FollowSubscriptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(UserFollowsBean result) {
        LemeLog.printD("FollowSubscriptionNumberFragment", "mIsShow:=" + fragment.isShow);
        if (fragment.isShow) {
            List<UserFollowsBean.UserFollows> dataMy = result.data;
            LemeLog.printD("FollowSubscriptionNumberFragment", "dataMy:" + dataMy);
            // nothing followed yet: fetch hot accounts to recommend
            if (dataMy != null && dataMy.isEmpty()) {
                // Uses fixed arguments 10 and 1 with sortType rather than page or recommendType. A
                // null list skips this fetch.
                HttpRequestFactory.getMiscMedias(fragment.context,
                        fragment.requestManager.request(MiscMediasBean.class, new RecommendCallback(fragment)),
                        "", 10, 1, fragment.sortType);
            }
            // Refresh clears both stores first. The non-refresh branch appends, then passes only the
            // new items to the adapter.
            if (fragment.isRefresh) {
                fragment.followList.clear();
                fragment.adapter.clear();
                // A null or empty reply during refresh leaves both stores empty.
                if (dataMy != null && dataMy.size() > 0) {
                    fragment.followList.addAll(dataMy);
                    fragment.adapter.appendAll(fragment.followList);
                }
            } else {
                if (dataMy != null && dataMy.size() > 0) {
                    fragment.followList.addAll(dataMy);
                    fragment.adapter.appendAll(dataMy);
                }
            }
        }
        // Runs even when isShow is false, so the spinner always stops.
        fragment.refreshLayout.setRefreshing(false);
        fragment.showContent();
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        fragment.refreshLayout.setRefreshing(false);
        // Any failure shows the error state; page is not rolled back here.
        fragment.showError();
    }
}
