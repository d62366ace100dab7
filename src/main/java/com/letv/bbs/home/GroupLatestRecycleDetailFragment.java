/*
 * Shows the current sub-forum's latest threads in a RecyclerView with pull-to-refresh and
 * load-more paging. loadData registers GroupLatestThreadCallback and GroupLatestListCallback on
 * the shared PraiseHelper, then requests the first latest page and the stick threads for
 * SharedState.currentGroupId. Those callbacks post results to handler, a GroupLatestHandler that
 * fills the adapter. GroupLatestRefreshListener, GroupLatestScrollListener and
 * GroupLatestTouchListener read and write package-private fields such as pageIndex,
 * lastVisiblePosition and notRefreshing. The adapter and refreshLayout are created in initViews
 * and used by these helpers.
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
import com.letv.bbs.adapter.GroupLatestAdapter;
import com.letv.bbs.base.BaseTitleFragment;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.manager.PraiseHelper;
import com.letv.bbs.report.PageCode;
import com.letv.bbs.utils.SharedState;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.widget.EmptyLayout;
import com.letv.bbs.widget.MyLinearLayoutManager;

/**
 * 首页->子论坛->最新
 */
public class GroupLatestRecycleDetailFragment extends BaseTitleFragment {

    /**
     * Kept so initViews can find child views in the layout inflated here.
     */
    private View rootView;
    private final String tag = "GroupLatestRecycleDetailFragment";
    /**
     * This is the shared PraiseHelper. It is set in loadData and read by the callbacks and
     * listeners to get request callbacks and result lists.
     */
    PraiseHelper dataManager;

    SwipeRefreshLayout refreshLayout;

    GroupLatestAdapter adapter;

    MyLinearLayoutManager layoutManager;

    private RecyclerView recyclerView;

    /**
     * Page size for every latest-thread request: first load, refresh and load-more.
     */
    int pageSize = 15;
    /**
     * Page last requested by load-more. The scroll listener pre-increments it, so after a refresh
     * resets it to 1 the next load-more asks for page 2.
     */
    int pageIndex = 1;

    /**
     * First page requested by loadData.
     */
    private int startPage = 1;
    private static final String imageSize = "small";   //图片的大小

    private final int refreshCode = 1;      //下拉
    private final int loadMoreCode = 2;

    /**
     * Updated on every scroll by GroupLatestScrollListener and compared with the last adapter
     * index to trigger load-more.
     */
    int lastVisiblePosition;

    /**
     * Only loadData writes this flag, and only to true, so the stick-thread request is sent at
     * most once per fragment instance.
     */
    private boolean requesting = false;
    /**
     * False while a pull-to-refresh runs. During that time GroupLatestTouchListener consumes list
     * touches, until GroupLatestHandler sets the flag back to true.
     */
    boolean notRefreshing = true;
    /**
     * Target of scrollToTop; nothing here changes it from 0.
     */
    private int scrollPosition = 0;

    @Override
    protected View createContentView(LayoutInflater inflater) {
        rootView = inflater.inflate(R.layout.fragment_refresh_recycle, null);
        return rootView;
    }

    @Override
    protected void initViews() {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycle_view);

        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_widget);

        //设置进度条的颜色变化，最多可以设置4种颜色
        refreshLayout.setColorSchemeResources(R.color.zhuti_green_color, android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        // Converts 24dp to pixels for the spinner's end offset, so it lands the same visual
        // distance down on any screen density.
        refreshLayout.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources()
                        .getDisplayMetrics()));

        //线性布局
        layoutManager = new MyLinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        //指定适配器
        adapter = new GroupLatestAdapter(context);
        recyclerView.setAdapter(adapter);
        // The scroll listener reads layoutManager and adapter, both set just above.
        recyclerView.addOnScrollListener(new GroupLatestScrollListener(this));
        refreshLayout.setOnRefreshListener(new GroupLatestRefreshListener(this));

        recyclerView.setOnTouchListener(new GroupLatestTouchListener(this));
    }

    @Override
    protected void loadData() {
        titleView.setVisibility(View.GONE);
        // Shows the loading state; callbacks later switch it to STATE_HIDDEN on success or
        // STATE_FAILED on failure.
        emptyLayout.setLoadState(EmptyLayout.STATE_LOADING);
        dataManager = PraiseHelper.getInstance(context);
        //请求最新列表
        dataManager.setThreadRefreshListener(new GroupLatestThreadCallback(this));
        // The listener is registered first so this request's result has a receiver. A non-numeric
        // SharedState.currentGroupId throws NumberFormatException in parseInt.
        HttpRequestFactory.getGroupLatestThreads(context, dataManager.getLatestCallback(), Integer.parseInt(SharedState.currentGroupId), pageSize, startPage, imageSize);
        dataManager.setThreadStickListener(new GroupLatestListCallback(this));
        // Holds the context's monitor while requesting is checked and set, so the check and the
        // set happen as one step.
        synchronized (context) {
            if (!requesting) {
                requesting = true;
                HttpRequestFactory.getGroupStickThreads(context, dataManager.getStickCallback(), Integer.parseInt(SharedState.currentGroupId));
            }
        }
    }

    @Override
    public void initView() {
        LemeLog.printI(tag, "setPageId mCurrentPageIndex=" + pageState);
        // A pageState of 0 enables page tracking with this page's code; any other value clears
        // pageTracker.
        if (pageState == 0) {
            pageTracker = PageCode.GroupLatestRecycleDetailFragment;
        } else {
            pageTracker = null;
        }
    }

    /**
     * 右滑左滑切页面不会调用onResume(),只会调setUserVisibleHint
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Always sets the tracking code, unlike initView, which clears it for a non-zero
        // pageState.
        pageTracker = PageCode.GroupLatestRecycleDetailFragment;
        super.setUserVisibleHint(isVisibleToUser);

    }

    public void scrollToTop() {
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(scrollPosition);
        }
    }

    /**
     * Only a pageState of 0 allows pull-to-refresh. The null checks cover calls made before
     * initViews creates refreshLayout.
     */
    public void setRefreshEnabled(int pageState) {
        if (pageState == 0) {
            if (refreshLayout != null) {
                refreshLayout.setEnabled(true);
            }
        } else {
            if (refreshLayout != null) {
                refreshLayout.setEnabled(false);
            }
        }
    }

    //处理数据刷新
    Handler handler = new GroupLatestHandler(this);


}
