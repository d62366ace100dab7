/*
 * Callback for the subscribed-tag request from TopicFragment.loadTags, which fills the list
 * adapter. On success it marks the load succeeded, stores a non-empty page in userTags, and
 * appends the page to tagAdapter, clearing the adapter first if a refresh is pending. An empty
 * page 1 while the parent page is visible and showing is true schedules the recommendation screen.
 * On failure it marks the load failed, steps currentPage back and stops the spinner.
 */
package com.letv.bbs.home;

import com.letv.bbs.bean.UserTagsBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class UserTagsCallback extends RequestCallBackAdapter<UserTagsBean> {
    final TopicFragment fragment;

    UserTagsCallback(TopicFragment topicFragment) {
        this.fragment = topicFragment;
    }

    @Override
    public void onSuccess(UserTagsBean userTagsBean) {
        LemeLog.printD("TopicFragment", "onSuccess--> mIsShow : " + this.fragment.showing + " mCurrentPage : " + this.fragment.currentPage + " parent isShow:" + this.fragment.parentCallback.isPageVisible());
        this.fragment.setLoadSucceeded();
        if (userTagsBean.data.isEmpty()) {
            // no subscriptions on the first page: suggest recommendations
            if (this.fragment.parentCallback.isPageVisible() && this.fragment.showing && this.fragment.currentPage == TopicFragment.FIRST_PAGE) {
                // showing is cleared so that another empty response cannot schedule a second
                // prompt until showing is set again.
                this.fragment.handler.sendEmptyMessageDelayed(TopicFragment.MSG_OPEN_RECOMMENDATION, TopicFragment.REFRESH_DELAY_MS);
                this.fragment.showing = false;
            }
        } else {
            // userTags is replaced, not extended: after pages 1 and 2 arrive it holds only page 2.
            this.fragment.userTags.clear();
            this.fragment.userTags.addAll(userTagsBean.data);
        }
        if (this.fragment.refreshing) {
            // Clearing before the append below makes a refresh replace the list instead of adding
            // to it.
            this.fragment.tagAdapter.clear();
            this.fragment.refreshLayout.setRefreshing(false);
            this.fragment.refreshing = false;
        }
        // An empty page appends nothing but still completes a pending refresh above.
        this.fragment.tagAdapter.appendAll(userTagsBean.data);
    }

    @Override
    public void onFailure(HttpException httpException, String str) {
        this.fragment.setLoadFailed();
        // Undoes the increment from loadTags(true): if page 3 fails, currentPage returns to 2 and
        // the next load-more asks for 3 again.
        this.fragment.currentPage--;
        this.fragment.refreshLayout.setRefreshing(false);
    }
}
