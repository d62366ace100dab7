/*
 * Shows the evaluations for the id passed as the "uid" argument, in a paged list with
 * pull-to-refresh and load-more. Pages of PAGE_SIZE are requested through DetectionManager, and
 * every response goes to one shared LeparCommentsCallback, which updates this fragment's
 * package-visible emptyLayout, adapter, refreshLayout, hasMore and isLoadingMore. The list views
 * are bound only once the network is seen up, either in onCreateView or later in loadFirstPage, so
 * emptyLayout is the only view that always exists. The retry tap, onResume and onRefresh all reach
 * loadFirstPage, while onLoadMore requests the following pages.
 */
package com.letv.bbs.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.letv.bbs.R;
import com.letv.bbs.adapter.EvaluateAdapter;
import com.letv.bbs.base.BaseFragment;
import com.letv.bbs.bean.LeparEvaluatesBean;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.manager.DetectionManager;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.report.PageCode;
import com.letv.bbs.utils.NetworkUtils;
import com.letv.bbs.widget.EmptyLayout;
import com.letv.bbs.widget.LoadMoreListener;
import com.letv.bbs.widget.LoadMoreRecyclerView;

import java.util.ArrayList;

public class LeparCommentsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListener {

    public static final String TAG = "LeparCommentsFragment";
    /**
     * This is the number of items per request; the callback treats a page of exactly this size as
     * a sign that more may follow.
     */
    public static final int PAGE_SIZE = 5;

    private LoadMoreRecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;
    EmptyLayout emptyLayout;
    EvaluateAdapter adapter;

    private String userId;
    private DetectionManager requestManager;
    /**
     * One callback instance serves first-page, refresh and load-more requests alike, and
     * isLoadingMore is what tells it whether to append or replace.
     */
    RequestCallBackAdapter<LeparEvaluatesBean> dataCallback;
    /**
     * This is a 1-based page counter: loadFirstPage resets it to 1 and onLoadMore raises it before
     * each further request.
     */
    int pageIndex = 1;
    /**
     * hasMore is set by the callback from the size of the last page. isLoadingMore blocks
     * overlapping load-more requests, and the callback's onSuccess clears it.
     */
    boolean hasMore, isLoadingMore;

    @Override
    public void initView() {
        pageTracker = PageCode.LeparCommentsFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        // The fragment needs arguments, or getArguments() returns null and this throws; a missing
        // uid becomes the empty string.
        userId = getArguments().getString("uid", "");
        requestManager = DetectionManager.getInstance(getActivity());
        // The callback is created here so that it exists before onCreateView sends the first
        // request.
        dataCallback = new LeparCommentsCallback(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (com.letv.bbs.download.NetworkUtils.isConnected(getActivity())) {
            // An unbound or gone list means the first load never ran or never succeeded, so it is
            // retried when the screen returns.
            if (recyclerView == null || recyclerView.getVisibility() == View.GONE) {
                loadFirstPage();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lepar_comments, container, false);
        emptyLayout = (EmptyLayout) view.findViewById(R.id.empty);
        emptyLayout.setOnLayoutClickListener(new RetryClickListener(this));
        // Views are only bound when the network is up at creation; otherwise recyclerView,
        // refreshLayout and adapter stay null until loadFirstPage, and only the offline state is
        // shown.
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            bindListViews(view);
            // The first request goes out with pageIndex 1 as soon as the view is created.
            HttpRequestFactory.getLeparEvaluates(getActivity(),
                    requestManager.request(LeparEvaluatesBean.class, dataCallback),
                    userId, PAGE_SIZE, pageIndex, "");
        } else {
            // When offline at creation, only the error state shows, and the list is bound later by
            // loadFirstPage through onResume or the retry tap.
            emptyLayout.setLoadState(EmptyLayout.STATE_ERROR);
        }
        return view;
    }

    private void bindListViews(View view) {
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        recyclerView = (LoadMoreRecyclerView) view.findViewById(R.id.recycler_lepa);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setLoadMoreListener(this);
        adapter = new EvaluateAdapter(new ArrayList<LeparEvaluatesBean.LeparEvaluate>());
        recyclerView.setAdapter(adapter);
    }

    // 加载第一页数据
    public void loadFirstPage() {
        // Views left unbound at creation are bound before the first load.
        if (recyclerView == null) {
            // getView() is only non-null after onCreateView has returned, so this path must not
            // run earlier.
            bindListViews(getView());
        }
        // Resetting to 1 makes the response replace the list, because the callback only appends
        // while isLoadingMore is set.
        pageIndex = 1;
        HttpRequestFactory.getLeparEvaluates(getActivity(),
                requestManager.request(LeparEvaluatesBean.class, dataCallback),
                userId, PAGE_SIZE, pageIndex, "");
    }

    // 下拉刷新
    @Override
    public void onRefresh() {
        if (com.letv.bbs.download.NetworkUtils.isConnected(getActivity())) {
            loadFirstPage();
        } else {
            // An offline refresh only shows the error state; the spinner that the swipe started is
            // left as it is.
            emptyLayout.setLoadState(EmptyLayout.STATE_ERROR);
        }
    }

    @Override
    public void onLoadMore() {
        if (!com.letv.bbs.download.NetworkUtils.isConnected(getActivity())) {
            emptyLayout.setLoadState(EmptyLayout.STATE_ERROR);
        } else if (hasMore && !isLoadingMore) {
            HttpRequestFactory.getLeparEvaluates(getActivity(),
                    requestManager.request(LeparEvaluatesBean.class, dataCallback),
                    userId, PAGE_SIZE, ++pageIndex, "");
            // The flag is set right after the request call and stays set until the callback's
            // onSuccess runs.
            isLoadingMore = true;
        }
    }
}
