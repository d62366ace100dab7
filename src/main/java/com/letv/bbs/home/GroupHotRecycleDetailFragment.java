/*
 * Shows a group's hot threads in a RecyclerView with pull-to-refresh and paging on scroll.
 * loadData fetches page 1 for the group id in SharedState.currentGroupId, and also fetches the
 * sticky threads until they have loaded once. PullRefreshListener refetches page 1, and
 * LoadMoreScrollListener fetches the next page when the list reaches its bottom.
 * GroupHotRecycleHandler appends thread pages and sets sticky threads, while StickThreadCallback
 * clears the loading state. During a refresh, idle is false and ListTouchListener swallows touches
 * on the list.
 */
package com.letv.bbs.home;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import com.letv.bbs.R;
import com.letv.bbs.adapter.ThreadListAdapter;
import com.letv.bbs.base.BaseTitleFragment;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.manager.PraiseHelper;
import com.letv.bbs.report.PageCode;
import com.letv.bbs.utils.SharedState;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.widget.EmptyLayout;
import com.letv.bbs.widget.MyLinearLayoutManager;

public class GroupHotRecycleDetailFragment extends BaseTitleFragment {

    private final String tag = "GroupHotRecycleDetialFragment";
    private View rootView;

    private RecyclerView recyclerView;

    ThreadListAdapter threadAdapter;

    PraiseHelper stickDataManager;

    MyLinearLayoutManager layoutManager;

    /**
     * The zero-based index of the last row on screen, updated on every scroll by
     * LoadMoreScrollListener.onScrolled and compared with the item count to detect the bottom.
     */
    int lastVisiblePosition;
    /**
     * This field is not assigned in this class, so it keeps its default of 0 and scrollToTop goes
     * to the first row.
     */
    private int topPosition;

    SwipeRefreshLayout refreshLayout;

    int pageSize = 15;

    /**
     * pageIndex is the last page shown; it grows when a load-more's page arrives and goes back to
     * refreshPageIndex on a refresh. refreshPageIndex stays at 1 so refresh and the initial load
     * always fetch the first page.
     */
    int pageIndex = 1, refreshPageIndex = 1;
    /**
     * True while a load-more is on its way, so the bottom asks for one page at a time.
     */
    boolean loadingMore;
    private final int MSG_REFRESH = 1;
    private final int MSG_LOAD_MORE = 2;
    /**
     * Set by StickThreadCallback once the sticky threads arrive; while it is false, each loadData
     * also requests them.
     */
    boolean firstPageLoaded = false;

    /**
     * False from the start of a pull refresh until its result reaches the handler;
     * ListTouchListener consumes touches while it is false.
     */
    boolean idle = true;

    @Override
    protected View createContentView(LayoutInflater inflater) {
        rootView = inflater.inflate(R.layout.base_recyclerview, null);
        return rootView;
    }

    @Override
    protected void initViews() {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.base_recycler_view);
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.refresh_layout);
        // 设置进度条的颜色主题
        refreshLayout.setColorSchemeResources(R.color.recommand_color,
                android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
        // The spinner pulls down to 24dp below the top, converted to pixels for the screen; at
        // density 2 that is 48 px.
        refreshLayout.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        layoutManager = new MyLinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        threadAdapter = new ThreadListAdapter(context);
        recyclerView.setAdapter(threadAdapter);
        recyclerView.addOnScrollListener(new LoadMoreScrollListener(this));
        refreshLayout.setOnRefreshListener(new PullRefreshListener(this));
        recyclerView.setOnTouchListener(new ListTouchListener(this));
    }

    @Override
    protected void loadData() {
        titleView.setVisibility(View.GONE);
        // STATE_LOADING is shown until the sticky threads arrive, which set STATE_HIDDEN or
        // STATE_FAILED.
        emptyLayout.setLoadState(EmptyLayout.STATE_LOADING);
        stickDataManager = PraiseHelper.getInstance(context);
        stickDataManager.setThreadActionListener(new GroupHotDetailCallback(this));
        // SharedState.currentGroupId must be numeric, or parseInt throws before any request is sent.
        HttpRequestFactory.getGroupHotThreads(context, stickDataManager.newThreadCallBack(), Integer.parseInt(SharedState.currentGroupId), pageSize, refreshPageIndex);
        stickDataManager.setThreadStickListener(new StickThreadCallback(this));
        synchronized (context) {
            if (!firstPageLoaded) {
                HttpRequestFactory.getGroupStickThreads(context, stickDataManager.getStickCallback(), Integer.parseInt(SharedState.currentGroupId));
            }
        }
    }

    Handler handler = new GroupHotRecycleHandler(this);

    @Override
    public void initView() {
        LemeLog.printI(tag, "setPageId mCurrentPageIndex=" + pageState);
        // Only pageState 1 gets a page code for reporting; any other state clears pageTracker.
        if (pageState == 1) {
            pageTracker = PageCode.GroupHotRecycleDetialFragment;
        } else {
            pageTracker = null;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The page code is set before the superclass sees the visibility change, whatever
        // pageState is.
        pageTracker = PageCode.GroupHotRecycleDetialFragment;
        super.setUserVisibleHint(isVisibleToUser);
    }

    public void scrollToTop() {
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(topPosition);
        }
    }

    /**
     * A scrollState of 0 is RecyclerView.SCROLL_STATE_IDLE, and any other state disables the
     * refresh gesture. The null checks let this run before initViews has bound the layout.
     */
    public void setRefreshEnabled(int scrollState) {
        if (scrollState == 0) {//滑动结束之后才可以刷新
            if (refreshLayout != null) {
                refreshLayout.setEnabled(true);
            }
        } else {
            if (refreshLayout != null) {
                refreshLayout.setEnabled(false);
            }
        }
    }
}
