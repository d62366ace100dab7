/*
 * Loads the next page of favorites when the list stops scrolling at its last row. onScrolled
 * records the last visible position in totalPages. onScrollStateChanged compares that position
 * with the adapter's last index before it sends a request.
 */
package com.letv.bbs.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.letv.bbs.R;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.utils.NetworkUtils;
import com.letv.bbs.utils.ToastUtils;

/**
 * 滚动监听
 */
class MyCollectionScrollListener extends RecyclerView.OnScrollListener {
    final MyCollectionActivity activity;

    MyCollectionScrollListener(MyCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView paramRecyclerView, int paramInt) {
        super.onScrollStateChanged(paramRecyclerView, paramInt);
        LemeLog.printI("MyCollectionActivity", "" + (this.activity.adapter.getItemCount() - 1));
        // The next page number comes from the item count: 30 loaded rows give 1 + 30/15 = 3, and
        // 17 rows give 1 + 1 = 2.
        this.activity.pageNum = (1 + this.activity.adapter.getItemCount() / 15);
        LemeLog.printI("MyCollectionActivity", "pageNum: " + this.activity.pageNum);
        // State 0 is SCROLL_STATE_IDLE. A request also needs the last visible position to equal
        // itemCount - 1, and hasMore from the previous page to be true.
        if ((paramInt == 0) && (this.activity.totalPages == -1 + this.activity.adapter.getItemCount()) && (this.activity.pageNum > 0) && (this.activity.hasMore)) {
            if (NetworkUtils.isNetworkAvailable(this.activity))
                this.activity.requestFavorites(this.activity.pageNum, 15);
            else
                ToastUtils.show(this.activity.appContext, R.string.network_error);
        }
    }

    @Override
    public void onScrolled(RecyclerView paramRecyclerView, int dx, int dy) {
        this.activity.totalPages = ((LinearLayoutManager) paramRecyclerView.getLayoutManager()).findLastVisibleItemPosition();
        LemeLog.printI("MyCollectionActivity", "lastVisibleItem:=" + this.activity.totalPages);
        super.onScrolled(paramRecyclerView, dx, dy);
    }
}
