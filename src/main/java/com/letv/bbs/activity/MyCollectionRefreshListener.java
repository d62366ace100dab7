/*
 * Pull-to-refresh on the favorites screen: it shows the spinner, sets isLoading, resets to page 1,
 * and requests 15 items when the network is available.
 */
package com.letv.bbs.activity;

import android.support.v4.widget.SwipeRefreshLayout;

import com.letv.bbs.R;
import com.letv.bbs.utils.NetworkUtils;
import com.letv.bbs.utils.ToastUtils;

class MyCollectionRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final MyCollectionActivity activity;

    MyCollectionRefreshListener(MyCollectionActivity paramMyCollectionActivity) {
        this.activity = paramMyCollectionActivity;
    }

    @Override
    public void onRefresh() {
        this.activity.refreshLayout.setRefreshing(true);
        this.activity.isLoading = true;
        this.activity.pageNum = 1;
        if (NetworkUtils.isNetworkAvailable(this.activity)) {
            this.activity.requestFavorites(this.activity.pageNum, 15);
            return;
        }
        // When offline, a toast is shown and no request is sent, so the spinner and isLoading stay
        // set.
        ToastUtils.show(this.activity.appContext, R.string.network_error);
    }
}
