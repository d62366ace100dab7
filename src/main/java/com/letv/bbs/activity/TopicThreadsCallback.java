/*
 * Applies a page of topic threads to the home list. Page 1 clears the list, stops the refresh
 * spinner and chooses the empty or hidden load state; later pages only append. A failure rolls
 * currentPage back by one, so a failed page 3 leaves it at 2.
 */
package com.letv.bbs.activity;

import com.letv.bbs.R;
import com.letv.bbs.bean.TopicThreadsBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.ToastUtils;
import com.letv.bbs.widget.EmptyLayout;
import com.lidroid.xutils.exception.HttpException;

/**
 * 帖子请求回调
 */
class TopicThreadsCallback extends RequestCallBackAdapter<TopicThreadsBean> {
    final TopicHomeActivity activity;

    TopicThreadsCallback(final TopicHomeActivity homeActivity) {
        super();
        activity = homeActivity;
    }

    @Override
    public void onSuccess(final TopicThreadsBean bean) {
        if(activity.currentPage == 1) {
            activity.adapter.clear();
            activity.refreshLayout.setRefreshing(false);
            if(bean.data != null && !bean.data.isEmpty()) {
                activity.emptyLayout.setLoadState(EmptyLayout.STATE_HIDDEN);
            }
            else {
                activity.emptyLayout.setLoadState(EmptyLayout.STATE_EMPTY);
            }
        }

        // The items are added after the clear, so on page 1 the list ends up holding only this
        // response.
        activity.adapter.addItems(bean.data);
    }

    @Override
    public void onFailure(final HttpException error, final String message) {
        --activity.currentPage;
        activity.refreshLayout.setRefreshing(false);
        ToastUtils.show(activity.appContext, R.string.topic_threads_load_failed);
    }
}
