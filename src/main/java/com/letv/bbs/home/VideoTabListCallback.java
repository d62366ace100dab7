/*
 * Handles every answer to the video list request for VideoFragment. On success it stops the
 * refresh and footer indicators, clears the adapter when a refresh or category change is pending,
 * and appends the new rows. On failure it resets those flags and steps back the page counter of a
 * pending load-more. The refreshing, categoryChanged and loadingMore flags live on the fragment
 * and are cleared here.
 */
package com.letv.bbs.home;

import com.letv.bbs.bean.VideoListBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.widget.PullListView;
import com.lidroid.xutils.exception.HttpException;

class VideoTabListCallback extends RequestCallBackAdapter<VideoListBean> {
    final VideoFragment fragment;

    VideoTabListCallback(VideoFragment videoFragment) {
        this.fragment = videoFragment;
    }

    @Override
    public void onSuccess(VideoListBean videoListBean) {
        // toString runs before anything else, so a null answer throws here before the indicators
        // stop.
        LemeLog.printD("VideoFragment", "onSuccess--> videoListBean :" + videoListBean.toString());
        this.fragment.setLoadSucceeded();
        // Both indicators stop on any success, whether from refresh, load-more or category change.
        this.fragment.refreshLayout.setRefreshing(false);
        this.fragment.listView.finishLoading();
        this.fragment.loadingMore = false;
        if (this.fragment.refreshing) {
            this.fragment.adapter.clear();
            this.fragment.refreshing = false;
        }
        if (this.fragment.categoryChanged) {
            // Either flag clears the list, so a refresh and a category switch never append to old
            // rows.
            this.fragment.adapter.clear();
            this.fragment.categoryChanged = false;
        }
        // Rows are appended after any clear, so after a refresh only this page's rows remain.
        this.fragment.adapter.appendAll(videoListBean.data);
    }

    @Override
    public void onFailure(HttpException httpException, String str) {
        this.fragment.setLoadFailed();
        this.fragment.refreshLayout.setRefreshing(false);
        // STATE_CLICK_TO_LOAD is set on every failure, not only for load-more.
        this.fragment.listView.setFooterType(PullListView.STATE_CLICK_TO_LOAD);
        this.fragment.refreshing = false;
        this.fragment.categoryChanged = false;
        if (this.fragment.loadingMore) {
            this.fragment.loadingMore = false;
            // Steps back the page advanced by onLoadMore, so the next load retries the same page.
            this.fragment.page--;
        }
    }
}
