/*
 * Loads the follow list for friend selection and keeps the activity's two flags in step.
 * initialLoading picks the empty-layout state on the first reply, and refreshing makes a success
 * replace the list rather than extend it. refreshing is cleared by either reply, initialLoading
 * only by a success.
 */
package com.letv.bbs.activity;

import com.letv.bbs.bean.UserFollowsBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.widget.EmptyLayout;
import com.lidroid.xutils.exception.HttpException;

class SelectFriendCallback extends RequestCallBackAdapter<UserFollowsBean> {
    final SelectFriendActivity activity;

    SelectFriendCallback(SelectFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(UserFollowsBean bean) {
        // STATE_HIDDEN and STATE_EMPTY mean data and no data; they are set only until the first
        // successful response.
        if (this.activity.initialLoading) {
            if (bean.data != null && !bean.data.isEmpty()) {
                this.activity.emptyLayout.setLoadState(EmptyLayout.STATE_HIDDEN);
            } else {
                this.activity.emptyLayout.setLoadState(EmptyLayout.STATE_EMPTY);
            }

            this.activity.initialLoading = false;
        }

        if (this.activity.refreshing) {
            this.activity.refreshing = false;
            this.activity.refreshLayout.setRefreshing(false);
            // Clearing before the append below makes a refresh replace the old rows; without a
            // refresh, new rows are added after them.
            this.activity.adapter.clear();
        }

        this.activity.adapter.appendAll(bean.data);
    }

    @Override
    public void onFailure(HttpException exception, String message) {
        // A failure during the first load shows the failed state and leaves initialLoading set, so
        // the next success still picks hidden or empty.
        if (this.activity.initialLoading) {
            this.activity.emptyLayout.setLoadState(EmptyLayout.STATE_FAILED);
        }

        if (this.activity.refreshing) {
            this.activity.refreshing = false;
            this.activity.refreshLayout.setRefreshing(false);
        }
    }
}
