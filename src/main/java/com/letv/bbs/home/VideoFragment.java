/*
 * Fragment that lists videos for one category at a time, chosen from a sliding tab strip or a grid
 * popup, with pull-to-refresh and load-more. onCancel requests the categories, which
 * VideoCateCallback stores before calling showCategories, and the current category's list through
 * listCallback. Tab clicks and grid picks both go through selectCategory, which switches the
 * category id and restarts at page 1. The flags refreshing, loadingMore and categoryChanged are
 * set around requests and never cleared in this class. Lifecycle and visibility hooks pause,
 * resume or stop the current video player according to showingToUser.
 */
package com.letv.bbs.home;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.letv.bbs.LogHelper;
import com.letv.bbs.ResourceIds;
import com.letv.bbs.adapter.VideoAdapter;
import com.letv.bbs.base.BaseLoadFragment;
import com.letv.bbs.bean.VideoCateBean;
import com.letv.bbs.bean.VideoListBean;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.manager.DetectionManager;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.report.PageCode;
import com.letv.bbs.report.ReportDispatcher;
import com.letv.bbs.ui.GridItemListener;
import com.letv.bbs.ui.GridSelectPopupWindow;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.widget.OnLoadMoreListener;
import com.letv.bbs.widget.PullListView;
import com.letv.bbs.widget.SlidingTabStrip;
import com.letv.bbs.widget.TabClickListener;

import fm.jiecao.jcvideoplayer_lib.VideoPlayerControlManager;
import fm.jiecao.jcvideoplayer_lib.VideoPlayerControl;

import java.util.ArrayList;
import java.util.List;

public class VideoFragment extends BaseLoadFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, GridItemListener, OnLoadMoreListener, TabClickListener {
    private static final int PAGE_SIZE = 20;
    private static final String TAG = "VideoFragment";
    /**
     * Null until the category request succeeds; onTabClick and onGridItemClick index into it by
     * position.
     */
    List<VideoCateBean.VideoCate> categories;
    private GridSelectPopupWindow categoryDialog;
    /**
     * Built in showCategories and shown by the category popup; null until categories arrive.
     */
    private ArrayList<String> categoryNames;
    VideoAdapter adapter;
    private ImageView categoryButton;
    /**
     * Starts empty and is replaced by the chosen category's catid in selectCategory.
     */
    private String currentCatId = "";
    private DiscoverFragment parentCallback;
    boolean categoryChanged = false;
    private DetectionManager dataManager;
    /**
     * Makes the group report in setUserVisibleHint happen only the first time the fragment becomes
     * visible.
     */
    private boolean firstLoad = true;
    private String keyword = "";
    private SlidingTabStrip tabStrip;
    boolean loadingMore = false;
    PullListView listView;
    /**
     * One-based page number: onLoadMore increments it, while onRefresh and selectCategory reset it
     * to 1.
     */
    int page = 1;
    boolean refreshing = false;
    SwipeRefreshLayout refreshLayout;
    /**
     * Set from setUserVisibleHint and onHiddenChanged; onResume and onPause touch the player only
     * while it is true.
     */
    private boolean showingToUser;
    /**
     * Position of the current category, shared by the tab strip and the popup.
     */
    private int selectedIndex = 0;
    private RequestCallBackAdapter<VideoListBean> listCallback = new VideoTabListCallback(this);

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The parent must be a DiscoverFragment or the cast fails; onClick anchors the popup to
        // its content view.
        this.parentCallback = (DiscoverFragment) getParentFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The video player library tracks a single current player; the result is null when none
        // exists.
        VideoPlayerControl listener = VideoPlayerControlManager.getCurrentPlayer();
        LogHelper.printI("VideoFragment", "onResume listener:" + listener + " mIsShowToUser : " + this.showingToUser);
        // Playback resumes only if the fragment was showing to the user when it resumed.
        if (listener != null && this.showingToUser) {
            LemeLog.printD("VideoFragment", "onResume--> start playing ");
            listener.resumeVideo();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        VideoPlayerControl listener = VideoPlayerControlManager.getCurrentPlayer();
        LogHelper.printI("VideoFragment", "onPause listener:" + listener + " mIsShowToUser : " + this.showingToUser);
        if (listener != null && this.showingToUser) {
            listener.pauseVideo();
        }
    }

    public static VideoFragment newInstance() {
        return new VideoFragment();
    }

    @Override
    public void initView() {
        LemeLog.printI("VideoFragment", "setPageId mCurrentPageIndex=" + DiscoverFragment.currentPageIndex);
        // The page is tracked only when the parent's current page index is 1; otherwise tracking
        // is cleared.
        if (DiscoverFragment.currentPageIndex == 1) {
            this.pageTracker = PageCode.VideoFragment;
        } else {
            this.pageTracker = null;
        }
    }

    @Override
    public void setUserVisibleHint(boolean z) {
        // Set before the super call on every visibility change, whatever initView chose.
        this.pageTracker = PageCode.VideoFragment;
        super.setUserVisibleHint(z);
        if (this.firstLoad && z) {
            ReportDispatcher.getInstance(this.context).setGroup(this.currentCatId);
            this.firstLoad = false;
        }
        this.showingToUser = z;
        boolean isResumed = isResumed();
        LemeLog.printI("VideoFragment", "visible hint isResumed:" + isResumed + ", mIsShowToUser:" + this.showingToUser);
        // Playback is only paused here; becoming visible does not resume it, which is left to
        // onResume.
        if (isResumed && !this.showingToUser) {
            VideoPlayerControl listener = VideoPlayerControlManager.getCurrentPlayer();
            if (listener != null) {
                listener.pauseVideo();
            }
        }
    }

    @Override
    protected View createContentView(LayoutInflater layoutInflater) {
        return layoutInflater.inflate(ResourceIds.layout.fragment_video, null);
    }

    @Override
    public void onViewClick(View view) {
        this.refreshLayout = (SwipeRefreshLayout) view.findViewById(ResourceIds.id.video_refresh_layout);
        this.tabStrip = (SlidingTabStrip) view.findViewById(ResourceIds.id.tabs);
        this.listView = (PullListView) view.findViewById(ResourceIds.id.video_list);
        this.categoryButton = (ImageView) view.findViewById(ResourceIds.id.category_button);
        this.adapter = new VideoAdapter(this.context, getActivity(), ResourceIds.layout.topic_video_list_item);
        this.listView.setAdapter(this.adapter);
        this.listView.setOnLoadMoreListener(this);
        this.refreshLayout.setOnRefreshListener(this);
        this.categoryButton.setOnClickListener(this);
        this.tabStrip.setOnTabClickListener(this);
    }

    @Override
    public void onCancel() {
        this.dataManager = DetectionManager.getInstance(this.context);
        // Both requests go out together; the list request does not wait for the categories.
        HttpRequestFactory.getVideoCate(this.context, this.dataManager.request(VideoCateBean.class, new VideoCateCallback(this)));
        loadVideoList(this.currentCatId);
    }

    private void loadVideoList(String str) {
        // 20 is passed directly and matches PAGE_SIZE.
        HttpRequestFactory.getVideoList(this.context, this.dataManager.request(VideoListBean.class, this.listCallback), str, 20, this.page, this.keyword);
    }

    void showCategories(List<VideoCateBean.VideoCate> list) {
        // At most seven tab views are built: 10 categories give 10 strip titles but 7 views, and 4
        // categories give 4 of each.
        int tabCount = 7;
        this.categoryNames = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            this.categoryNames.add(list.get(i).catname);
        }
        this.tabStrip.setTitles(this.categoryNames);
        if (list.size() < 7) {
            tabCount = list.size();
        }
        // the tab views built here are not attached to any parent
        for (int i = 0; i < tabCount; i++) {
            VideoCateBean.VideoCate videoCate = list.get(i);
            TextView textView = (TextView) this.layoutInflater.inflate(ResourceIds.layout.tips_base_tab, null);
            textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
            textView.setTextColor(ContextCompat.getColorStateList(this.context, ResourceIds.drawable.topic_bar_tab_color));
            textView.setGravity(Gravity.CENTER);
            textView.setText(videoCate.catname);
            // The tag holds the category's index.
            textView.setTag(Integer.valueOf(i));
        }
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request, e.g. page 1 leads to a request for page 2.
        this.page++;
        loadVideoList(this.currentCatId);
        // loadingMore is set after the request, so VideoTabListCallback relies on the callback
        // running later.
        this.loadingMore = true;
        LemeLog.printD("VideoFragment", "onLoadMore--> page: " + this.page);
    }

    @Override
    public void onRefresh() {
        this.page = 1;
        loadVideoList(this.currentCatId);
        // refreshing is set only after the request has been issued.
        this.refreshing = true;
    }

    @Override
    public void onHiddenChanged(boolean z) {
        super.onHiddenChanged(z);
        LemeLog.printI("VideoFragment", "hideden changed hidden:" + z);
        // Hiding pauses the player; showing again does not resume it here.
        this.showingToUser = !z;
        if (z) {
            VideoPlayerControl listener = VideoPlayerControlManager.getCurrentPlayer();
            if (listener != null) {
                listener.pauseVideo();
            }
        }
    }

    public void selectCategory(VideoCateBean.VideoCate videoCate) {
        // Marks a category change, restarts at page 1, shows the spinner and reports the new
        // group.
        this.categoryChanged = true;
        this.page = 1;
        this.currentCatId = videoCate.catid;
        loadVideoList(this.currentCatId);
        this.refreshLayout.setRefreshing(true);
        ReportDispatcher.getInstance(this.context).setGroup(this.currentCatId);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == this.categoryButton.getId()) {
            // The popup is created once and reused; this fragment handles its grid clicks through
            // onGridItemClick.
            if (this.categoryDialog == null) {
                this.categoryDialog = new GridSelectPopupWindow<>(this.context);
                this.categoryDialog.setItemListener(this);
            }
            if (this.categoryDialog != null && !this.categoryDialog.isShowing()) {
                // Items are set on each open so that category names loaded since the last open
                // appear; selectedIndex is passed along with the anchor.
                this.categoryDialog.setItems(this.categoryNames);
                this.categoryDialog.showAsDropDownAt(this.parentCallback.getContentView(), this.selectedIndex);
            }
        }
    }

    @Override
    public void onTabClick(View view, int i) {
        this.selectedIndex = i;
        // Tab positions match category positions, because the strip titles were built from
        // categories in the same order.
        selectCategory(this.categories.get(i));
        this.listView.setSelection(0);
        VideoPlayerControl listener = VideoPlayerControlManager.getCurrentPlayer();
        if (listener != null) {
            // The player is stopped rather than paused, because the list now shows a different
            // category.
            listener.stopVideo();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.categoryDialog != null && this.categoryDialog.isShowing()) {
            // A popup still showing is dismissed when the fragment is destroyed.
            this.categoryDialog.dismiss();
        }
    }

    @Override
    public void onGridItemClick(int i, long j) {
        this.selectedIndex = i;
        // A grid pick also moves the tab strip, so both controls point at the same category.
        this.tabStrip.setCurrentTab(i);
        selectCategory(this.categories.get(i));
        this.listView.setSelection(0);
        VideoPlayerControl listener = VideoPlayerControlManager.getCurrentPlayer();
        if (listener != null) {
            listener.stopVideo();
        }
    }
}
