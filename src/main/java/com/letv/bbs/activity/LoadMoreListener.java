/*
 * Requests the next page of hot comments when the adapter asks for more.
 */
package com.letv.bbs.activity;

/**
 * 加载更多回调监听
 */
class LoadMoreListener implements com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener {
    final TopicPostDetailActivity activity;

    LoadMoreListener(final TopicPostDetailActivity detailActivity) {
        super();
        activity = detailActivity;
    }

    @Override
    public void onLoadMoreRequested() {
        // The pre-increment advances activity.page before the call, so a current page of 1 becomes
        // a request for page 2.
        activity.loadComments(activity.topicThreadId, activity.pageSize, ++activity.page, "hot");
    }
}
