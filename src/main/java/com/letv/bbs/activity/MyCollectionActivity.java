/*
 * Lists the user's favourites in a RecyclerView, loaded in pages of 15. loadData resets to page 1
 * and shows the loading state. The refresh, scroll and retry listeners and FavoriteListCallback
 * are all given this activity, so they share pageNum, totalPages, hasMore and isLoading.
 * requestFavorites is the single place where a page is asked for.
 */
package com.letv.bbs.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.letv.bbs.R;
import com.letv.bbs.adapter.MyCollectionAdapter;
import com.letv.bbs.base.BasePageReportActivity;
import com.letv.bbs.bean.UserFavoritesBean;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.manager.DetectionManager;
import com.letv.bbs.report.PageCode;
import com.letv.bbs.widget.EmptyLayout;

/**
 * 我的收藏: the signed-in user's favourites, 15 a page, pulled to refresh and loaded on scroll.
 */
public class MyCollectionActivity extends BasePageReportActivity {

    MyCollectionAdapter adapter;
    EmptyLayout emptyLayout;
    SwipeRefreshLayout refreshLayout;
    /**
     * One-based number of the page last asked for; loadData sets it back to 1.
     */
    int pageNum = 1;
    int totalPages;
    boolean hasMore;
    /**
     * Raised by loadData before its request is sent.
     */
    boolean isLoading;

    @Override
    public void initData() {
        pageTracker = PageCode.MyCollectionActivity;
    }

    @Override
    public void initView() {
        currentActivity = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collection);
        appContext = getApplicationContext();
        findViewById(R.id.back).setOnClickListener(new MyCollectionBackListener(this));
        emptyLayout = (EmptyLayout) findViewById(R.id.layout_empty);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(new MyCollectionRefreshListener(this));
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyCollectionAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new MyCollectionScrollListener(this));
        // The first page is requested as soon as the views are set up.
        loadData();
    }

    /** Reloads from the first page, with the loading state shown. */
    void loadData() {
        emptyLayout.setLoadState(EmptyLayout.STATE_LOADING);
        // A tap on the empty layout retries through MyCollectionRetryListener; the listener is set
        // again on every reload.
        emptyLayout.setOnLayoutClickListener(new MyCollectionRetryListener(this));
        isLoading = true;
        pageNum = 1;
        requestFavorites(pageNum, 15);
    }

    void requestFavorites(int page, int limit) {
        // Any page number and page size can be requested here; the reply goes to
        // FavoriteListCallback.
        HttpRequestFactory.getUserFavorites(this, DetectionManager.getInstance(this).request(UserFavoritesBean.class,
                new FavoriteListCallback(this)), page, limit);
    }
}
