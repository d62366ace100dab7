/*
 * Shows a user's followed feed in a load-more RecyclerView inside a SwipeRefreshLayout, paged by
 * feed id. Requests go through HttpRequestFactory.getUserFeeds with a DetectionManager callback
 * wrapping FollowDataCallback, which updates lastFeedId, hasMore and isLoadMore from each
 * response. The first page is requested in onViewCreated, and again in onResume when the list is
 * empty. Swipe refresh and the empty-layout click reset the cursor, and onLoadMore continues from
 * it. Offline, resume, refresh and load-more show the error state instead of requesting.
 */
package com.letv.bbs.home;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.letv.bbs.R;
import com.letv.bbs.account.AccountHelper;
import com.letv.bbs.adapter.FeedAdapter;
import com.letv.bbs.base.BaseFragment;
import com.letv.bbs.bean.UserFeedsBean;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.manager.DetectionManager;
import com.letv.bbs.net.DimensionListener;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.report.PageCode;
import com.letv.bbs.utils.NetworkUtil;
import com.letv.bbs.widget.EmptyLayout;
import com.letv.bbs.widget.LoadMoreListener;
import com.letv.bbs.widget.LoadMoreRecyclerView;

import java.util.ArrayList;

/**
 * Class Description:我的关注页面
 */
public class FollowDynamicFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListener {


    public static final String TAG = "FollowDynamicFragment";
    /**
     * A response with exactly this many items is what sets hasMore.
     */
    public static final int PAGE_SIZE = 10;
    LoadMoreRecyclerView recyclerView;
    FeedAdapter adapter;
    SwipeRefreshLayout refreshLayout;
    EmptyLayout emptyLayout;
    RequestCallBackAdapter<UserFeedsBean> dataCallback;
    /**
     * Set in onAttach, which runs before onCreate, so it is available when jsonParser is obtained.
     */
    Context attachedContext;
    DetectionManager jsonParser;
    /**
     * The refresh paths clear it before requesting so paging restarts from the top.
     */
    String lastFeedId = "";
    /**
     * True while a load-more request is pending; it blocks further load-more and tells
     * FollowDataCallback to append instead of replace.
     */
    boolean isLoadMore = false;
    boolean hasMore = false;
    String uid = "";
    private int sourceFrom;
    private DimensionListener scrollListener;

    @Override
    public void initView() {
        pageTracker = PageCode.FollowDynamicFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        Bundle data = getArguments();
        if (data != null) {
            // Without a "uid" argument the signed-in user's id is used; with no arguments at all,
            // uid stays "" and sourceFrom stays 0.
            uid = data.getString("uid") == null ? AccountHelper.getInstance(context).getUserId()
                    : data.getString("uid");
            sourceFrom = data.getInt("from", 0);
        }
        this.jsonParser = DetectionManager.getInstance(this.attachedContext);
        dataCallback = new FollowDataCallback(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mydynamic_layout, container, false);
        emptyLayout = (EmptyLayout) view.findViewById(R.id.empty_login);
        emptyLayout.setOnLayoutClickListener(new FollowEmptyClickListener(this));
        // The same sourceFrom value is also passed to FeedAdapter below.
        if (sourceFrom == 1){
            emptyLayout.setType(1);
        }
        // The list views are set up even with no network at creation, so a load after the
        // network returns can fill them; offline only the error state is shown.
        recyclerView = (LoadMoreRecyclerView) view.findViewById(R.id.lv_mydynamic_status_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setLoadMoreListener(this);
        adapter = new FeedAdapter(new ArrayList<UserFeedsBean.UserFeeds>(), sourceFrom);
        recyclerView.setAdapter(adapter);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swp_mydynamic_status_status);
        refreshLayout.setOnRefreshListener(this);
        if (!NetworkUtil.isNetworkConnected(getActivity())) {
            emptyLayout.setLoadState(EmptyLayout.STATE_ERROR);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On a fresh instance lastFeedId is "", so this is the first-page request.
        HttpRequestFactory.getUserFeeds(this.attachedContext, this.jsonParser.request(UserFeedsBean.class, this.dataCallback), uid, PAGE_SIZE, lastFeedId);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (com.letv.bbs.download.NetworkUtils.isNetworkAvailable(getActivity())) {
            // Only an empty list is reloaded on resume; a filled list keeps its rows.
            if (isListEmpty()) {
                lastFeedId = "";
                HttpRequestFactory.getUserFeeds(this.attachedContext, this.jsonParser.request(UserFeedsBean.class, this.dataCallback), uid, PAGE_SIZE, lastFeedId);
            }
        } else {
            emptyLayout.setLoadState(EmptyLayout.STATE_ERROR);
        }
    }

    public boolean isListEmpty() {
        // A null adapter, meaning the views are not built yet, counts as empty.
        return adapter == null || adapter.getItemCount() == 0;
    }


    @Override
    public void onRefresh() {
        if (com.letv.bbs.download.NetworkUtils.isNetworkAvailable(getActivity())) {
            if(scrollListener != null){
                // A hosting activity that implements DimensionListener is told (0, 0) before the
                // reload.
                scrollListener.onDimensionChanged(0,0);
            }
            lastFeedId = "";
            HttpRequestFactory.getUserFeeds(this.attachedContext, this.jsonParser.request(UserFeedsBean.class, this.dataCallback), uid, PAGE_SIZE, lastFeedId);
        } else {
            emptyLayout.setLoadState(EmptyLayout.STATE_ERROR);
        }
    }


    @Override
    public void onAttach(Context activity) {
        this.attachedContext = activity;
        super.onAttach(activity);
        if(activity instanceof DimensionListener){
            scrollListener = (DimensionListener) activity;
        }
    }

    @Override
    public void onLoadMore() {
        if (!com.letv.bbs.download.NetworkUtils.isNetworkAvailable(getActivity())) {
            emptyLayout.setLoadState(EmptyLayout.STATE_ERROR);
            return;
        }
        // A false hasMore (short or empty last page) or a pending load-more makes this do nothing;
        // after a 10-item page it requests the items after lastFeedId.
        if (hasMore && !isLoadMore) {
            isLoadMore = true;
            HttpRequestFactory.getUserFeeds(this.attachedContext, this.jsonParser.request(UserFeedsBean.class, this.dataCallback), uid, PAGE_SIZE, lastFeedId);

        }
    }

    public boolean isEmptyLayoutShown() {
        return emptyLayout != null && emptyLayout.getVisibility() == View.VISIBLE;
    }

}
