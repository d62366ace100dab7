/*
 * Shows a paged list of statuses, with a newest/hottest tab switch in the list header,
 * swipe-to-refresh and load-more at the bottom of the list. Each request goes through
 * HttpRequestFactory.getStatusList, and pages arrive at StatusListHandler as message 1. That
 * handler reads two flags shared with this fragment, refreshing and scrollToTop, to decide between
 * replacing and appending rows and whether to jump to the top. Tab clicks and pull refresh set
 * refreshing to false and request refreshPage, while reaching the bottom sets it to true and
 * requests the next pageIndex.
 */
package com.letv.bbs.home;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.adapter.StatusListAdapter;
import com.letv.bbs.base.BaseLoadFragment;
import com.letv.bbs.bean.StatusListBean;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.download.NetworkUtils;
import com.letv.bbs.manager.DetectionManager;
import com.letv.bbs.report.PageCode;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.utils.PreferencesUtil;
import com.letv.bbs.utils.ToastUtils;

import java.util.List;

public class StatusListFragment extends BaseLoadFragment implements View.OnClickListener, AbsListView.OnScrollListener {
    /**
     * StatusListHandler shows this briefly on each list reset, and HideViewRunnable hides it
     * again.
     */
    View emptyView;
    /**
     * Receives status pages as message 1; StatusListHandler applies them to this fragment.
     */
    Handler handler = new StatusListHandler(this);
    ListView listView;
    private final String logTag = "SlideShowPictureFragment";
    private View footerView;
    private TextView titleView;
    StatusListAdapter adapter;
    SwipeRefreshLayout refreshLayout;
    TextView newestTab;
    TextView hottestTab;
    View newestIndicator;
    View hottestIndicator;
    /**
     * Holds either newestType "newtest" or hottestType "hottest", and selects which request type,
     * "latest" or "hot", load-more and pull refresh send.
     */
    String listType;
    /**
     * Assigned only in onCancel; tab clicks, load-more and pull refresh all use it, so onCancel
     * must have run before any of them.
     */
    DetectionManager requestManager;
    public static final int LIST_TYPE_HOT = 2;
    private final int typeId = 1;
    private final String newestType = "newtest";
    private final String hottestType = "hottest";
    private final String latestType = "latest";
    private final String hotType = "hot";
    int pageSize = 20;
    /**
     * Page for the next load-more; it is incremented before each bottom-of-list request and reset
     * to 1 by StatusListHandler when the list is replaced.
     */
    int pageIndex = 1;
    /**
     * Page used by tab switches and pull refresh; it stays 1 in this code, so those requests
     * always reload page 1.
     */
    int refreshPage = 1;
    /**
     * When true, StatusListHandler jumps to row 0 after applying a page. It starts true so the
     * first load lands at the top, and each later request sets it to false.
     */
    boolean scrollToTop = true;
    /**
     * False means the next page replaces the list, and true means it is appended. It starts true,
     * so the first page requested in onCancel is appended to the empty adapter.
     */
    boolean refreshing = true;
    /**
     * Last page delivered through StatusListHandler; onResume reads it to decide whether a
     * recorded deletion can be applied.
     */
    List<StatusListBean.StatusList> statusList;
    PreferencesUtil preferences;
    private Fragment parentFragment;
    private DiscoverFragment parentPager;
    private ImageView toTopButton;
    private View rootView;

    @Override
    public void onAttach(Context paramContext) {
        super.onAttach(paramContext);
        this.parentFragment = getParentFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle paramBundle) {
        super.onCreate(paramBundle);
        this.listType = "newtest";
    }

    @Override
    protected View createContentView(LayoutInflater paramLayoutInflater) {
        this.rootView = paramLayoutInflater.inflate(R.layout.fragment_slideshow_picture, null);
        this.footerView = paramLayoutInflater.inflate(R.layout.ausleseheader_layout, null);
        // Attached as the list header in onViewClick.
        this.footerView.setVisibility(View.VISIBLE);
        return this.rootView;
    }

    /**
     * Sends the first request, for page pageIndex (1 at start) of type "latest".
     */
    @Override
    public void onCancel() {
        requestManager = DetectionManager.getInstance(getActivity());
        HttpRequestFactory.getStatusList(getActivity(), requestManager.request(StatusListBean.class, new SlideShowCallback(this)), "latest", pageSize, pageIndex);
    }

    /**
     * Page tracking is enabled only when DiscoverFragment's current page index is 2.
     */
    @Override
    public void initView() {
        LemeLog.printI(logTag, "setPageId mCurrentPageIndex=" + DiscoverFragment.currentPageIndex);
        if (DiscoverFragment.currentPageIndex == 2) {
            pageTracker = PageCode.SlideShowPictureFragment;
        } else {
            pageTracker = null;
        }
    }

    /**
     * The tracker is set before the superclass call runs, whatever the value of paramBoolean.
     */
    @Override
    public void setUserVisibleHint(boolean paramBoolean) {
        pageTracker = PageCode.SlideShowPictureFragment;
        super.setUserVisibleHint(paramBoolean);
    }

    /**
     * Binds the list, refresh layout, title and scroll-to-top button, attaches the header inflated
     * in createContentView, and starts on the newest tab, with red text and its indicator visible.
     */
    @Override
    public void onViewClick(View paramView) {
        this.listView = (ListView) paramView.findViewById(R.id.slide_show_pic);
        this.refreshLayout = (SwipeRefreshLayout) paramView.findViewById(R.id.reload_layout);
        this.titleView = (TextView) paramView.findViewById(R.id.tv_title);
        toTopButton = (ImageView) paramView.findViewById(R.id.scrollToTop);
        this.titleView.setText(getString(R.string.slide_show));
        this.emptyView = paramView.findViewById(R.id.find_no_content_layout);
        this.adapter = new StatusListAdapter(getActivity());
        this.listView.addHeaderView(this.footerView);
        this.listView.setAdapter(this.adapter);
        this.refreshLayout.setOnRefreshListener(new StatusRefreshListener(this));
        this.listView.setOnScrollListener(this);
        this.listView.setOnTouchListener(new RefreshingTouchListener(this));
        toTopButton.setOnClickListener(this);
        preferences = PreferencesUtil.getInstance(getActivity());
        // Only a DiscoverFragment parent receives a TabSwitchListener for this fragment.
        if (parentFragment instanceof DiscoverFragment) {
            parentPager = (DiscoverFragment) parentFragment;
            parentPager.setUpdateListener(new TabSwitchListener(this));
        }
        this.newestTab = (TextView) footerView.findViewById(R.id.newest_tab);
        this.hottestTab = (TextView) footerView.findViewById(R.id.hottest_tab);
        this.newestIndicator = footerView.findViewById(R.id.newest_indicator);
        this.hottestIndicator = footerView.findViewById(R.id.hottest_indicator);
        this.newestTab.setTextColor(Color.RED);
        this.hottestTab.setTextColor(Color.BLACK);
        this.newestIndicator.setVisibility(View.VISIBLE);
        this.hottestIndicator.setVisibility(View.GONE);
        this.newestTab.setOnClickListener(this);
        hottestTab.setOnClickListener(this);
    }

    /**
     * A tab click reloads page refreshPage of the chosen type in replace mode; the scroll-to-top
     * button only jumps to row 0.
     */
    @Override
    public void onClick(View paramView) {
        if (paramView.getId() == R.id.newest_tab) {
            if (NetworkUtils.isNetworkConnected(getActivity())) {
                scrollToTop = false;
                refreshing = false;
                this.newestTab.setTextColor(Color.RED);
                hottestTab.setTextColor(Color.BLACK);
                this.hottestIndicator.setVisibility(View.GONE);
                this.newestIndicator.setVisibility(View.VISIBLE);
                listType = newestType;
                HttpRequestFactory.getStatusList(getActivity(), requestManager.request(StatusListBean.class, new SlideShowCallback(this)), latestType, pageSize, refreshPage);
            } else {
                // Offline, no request is sent.
                ToastUtils.show(getActivity(), R.string.no_available_network);
            }
        } else if (paramView.getId() == R.id.hottest_tab) {
            if (NetworkUtils.isNetworkConnected(getActivity())) {
                scrollToTop = false;
                refreshing = false;
                this.newestTab.setTextColor(Color.BLACK);
                hottestTab.setTextColor(Color.RED);
                this.hottestIndicator.setVisibility(View.VISIBLE);
                this.newestIndicator.setVisibility(View.GONE);
                listType = hottestType;
                HttpRequestFactory.getStatusList(getActivity(), requestManager.request(StatusListBean.class, new SlideShowCallback(this)), hotType, pageSize, refreshPage);
            } else {
                ToastUtils.show(getActivity(), R.string.no_available_network);
            }
        } else if (paramView.getId() == R.id.scrollToTop) {
            listView.setSelection(0);
        }
    }

    /**
     * Load-more runs when scrolling becomes idle (state 0) with the last row visible; the count
     * includes the header row. Example: with pageIndex 1 on the newest tab, this requests page 2
     * of "latest", and StatusListHandler appends it.
     */
    @Override
    public void onScrollStateChanged(AbsListView paramAbsListView, int paramInt) {
        if ((paramInt == 0) && (paramAbsListView.getLastVisiblePosition() == paramAbsListView.getCount() - 1)) {
            scrollToTop = false;
            // The flags change even when offline, although no request is sent in that case.
            refreshing = true;
            if (NetworkUtils.isNetworkConnected(getActivity())) {
                if (TextUtils.equals(listType, newestType)) {
                    HttpRequestFactory.getStatusList(getActivity(), requestManager.request(StatusListBean.class, new SlideShowCallback(this)), latestType, pageSize, ++pageIndex);
                } else if (TextUtils.equals(listType, hottestType)) {
                    HttpRequestFactory.getStatusList(getActivity(), requestManager.request(StatusListBean.class, new SlideShowCallback(this)), hotType, pageSize, ++pageIndex);
                }
            } else {
                ToastUtils.show(getActivity(), R.string.no_available_network);
            }
        }
    }

    @Override
    public void onScroll(AbsListView paramAbsListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (firstVisibleItem > 1)
            toTopButton.setVisibility(View.INVISIBLE);
        else
            toTopButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Applies a deletion recorded in preferences. Only when both "delete_all_replay" and
     * "delete_slide_item" are non-empty and a page is loaded does it remove the adapter row whose
     * position is the decimal value of "delete_all_replay". It then clears both keys, so the
     * removal happens only once.
     */
    @Override
    public void onResume() {
        super.onResume();
        if ((!TextUtils.isEmpty(preferences.getString("delete_all_replay", ""))) && (!TextUtils.isEmpty(preferences.getString("delete_slide_item", ""))) && (this.statusList != null) && (this.statusList.size() > 0)) {

            LemeLog.printD(logTag, "preferencesUtil position:+" + preferences.getString("delete_all_replay", ""));
            LemeLog.printD(logTag, "preferencesUtil :+" + preferences.getString("delete_slide_item", ""));
            this.adapter.removeStatus(Integer.valueOf(preferences.getString("delete_all_replay", "")).intValue());
            preferences.removeNow("delete_all_replay");
            preferences.removeNow("delete_slide_item");
        }
    }
}
