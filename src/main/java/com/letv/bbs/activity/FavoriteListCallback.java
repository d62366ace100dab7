/*
 * Handles each page of favorites that MyCollectionActivity requests, updating the adapter, the
 * refresh spinner and the empty layout. On success, a full page of 15 sets hasMore so scrolling
 * may fetch the next page. A pending pull-to-refresh (isLoading) clears the old rows before the
 * new ones are appended. On failure the rows stay, and the failed state with a retry tap appears
 * only when nothing is listed.
 */
package com.letv.bbs.activity;

import com.letv.bbs.bean.UserFavoritesBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.widget.EmptyLayout;
import com.lidroid.xutils.exception.HttpException;

class FavoriteListCallback extends RequestCallBackAdapter<UserFavoritesBean> {
    final MyCollectionActivity activity;

    FavoriteListCallback(MyCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException e, String msg) {
        LemeLog.printI("MyCollectionActivity", "FavoriteListBean onFailure " + e + ", var2: " + msg);
        this.activity.refreshLayout.setRefreshing(false);
        // Rows already shown stay visible after a failed next-page request; only an empty list
        // switches to the error state.
        if (this.activity.adapter.getItemCount() == 0) {
            this.activity.emptyLayout.setLoadState(EmptyLayout.STATE_FAILED);
            this.activity.emptyLayout.setOnLayoutClickListener(new FavoriteErrorRetryListener(this));
        }
    }

    @Override
    public void onSuccess(UserFavoritesBean paramUserFavoritesBean) {
        // STATE_HIDDEN is set at the start, before the data is checked, and later overridden by
        // STATE_EMPTY if the list is empty.
        this.activity.emptyLayout.setLoadState(EmptyLayout.STATE_HIDDEN);
        this.activity.emptyLayout.setOnLayoutClickListener(null);
        LemeLog.printI("MyCollectionActivity", "FavoriteListBean onSuccess " + paramUserFavoritesBean.data);
        // 15 is the page size the refresh listener requests. A final page of exactly 15 still
        // reports more, so one more request is needed, and its shorter result clears hasMore.
        if (paramUserFavoritesBean.data.size() == 15) {
            this.activity.hasMore = true;
        } else {
            this.activity.hasMore = false;
        }
        // isLoading is set by the pull-to-refresh listener, so a refresh replaces the list while a
        // scroll-triggered page appends to it.
        if (this.activity.isLoading) {
            this.activity.adapter.clearData();
            this.activity.isLoading = false;
        }
        this.activity.adapter.addData(paramUserFavoritesBean.data);
        this.activity.refreshLayout.setRefreshing(false);
        if (this.activity.adapter.getItemCount() == 0) {
            // STATE_EMPTY marks an empty list; tapping the layout reloads.
            this.activity.emptyLayout.setLoadState(EmptyLayout.STATE_EMPTY);
            this.activity.emptyLayout.setOnLayoutClickListener(new FavoriteEmptyRetryListener(this));
        }
    }
}
