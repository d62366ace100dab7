/*
 * Runs a paged, pull-to-refresh list of recommended threads with a category tab strip on top.
 * onCancel requests the category list and the first page. CateGoriesCallback and RecListCallback
 * post the results to HomeHotHandler, which fills the tab strip and the adapter. Choosing a tab or
 * grid item goes through startPage, which resets paging and reloads, while ScrollListener fetches
 * the next page at the end of the list. fetchFeed advances currentPage before each request, and
 * the callbacks step it back on failure or an empty page; package-private fields such as
 * currentPage, firstPageLoad, pullRefreshing and stickyCount are shared with those helper classes.
 */
package com.letv.bbs.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.letv.bbs.LeMeCommunityApplication;
import com.letv.bbs.R;
import com.letv.bbs.activity.ActionCallback;
import com.letv.bbs.activity.HomePageActivity;
import com.letv.bbs.adapter.HomeCommonAdapter;
import com.letv.bbs.base.BaseLoadFragment;
import com.letv.bbs.bean.CateGoriesBean;
import com.letv.bbs.bean.CateGoriesBean.CateGories;
import com.letv.bbs.bean.EntranceBean.Entrance;
import com.letv.bbs.bean.FocusImages.FocusImage;
import com.letv.bbs.bean.RecListBean;
import com.letv.bbs.bean.ThreadsInfoBean.ThreadsBean;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.download.NetworkUtils;
import com.letv.bbs.db.ObjectTable;
import com.letv.bbs.db.ThreadTable;
import com.letv.bbs.manager.DetectionManager;
import com.letv.bbs.manager.UserInfoManager;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.report.PageCode;
import com.letv.bbs.report.ReportDispatcher;
import com.letv.bbs.ui.GridItemListener;
import com.letv.bbs.ui.GridSelectPopupWindow;
import com.letv.bbs.utils.DateUtils;
import com.letv.bbs.utils.DensityUtils;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.widget.OnTabClickListener;
import com.letv.bbs.widget.SlidingTabStrip;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 热点页
 */
@SuppressLint("InflateParams")
public class HomeHotFragment extends BaseLoadFragment implements OnRefreshListener, OnClickListener, OnItemClickListener, ActionCallback, GridItemListener,
		HiddenChangeListener, OnTabClickListener {
	Context appContext;
	private ListView listView;
	HomeCommonAdapter adapter;
	SwipeRefreshLayout refreshLayout;
	View updateTipView;
	View loadingView;
	private TextView updateTipText;
	ImageView refreshIcon;

	Activity activity;
	private HomePageActivity homeActivity;
	private ImageView categoryButton;
	/**
	 * Static, so every instance shares them; the recommend tab randomizes its start page only when
	 * all three are positive and maxPage is greater than minPage.
	 */
	public static int minPage = -1;
	public static int maxPage = -1;
	public static int pageSpan = -1;
	private static final int hideTipMessage = 2;
	private static final int pageSize = 15;
	private final String pageName = "HomeHotFragment";
	private final String recommendKey = "officialrecommend";
	/**
	 * Page number of the last request; fetchFeed increments it before sending, so it sits one
	 * below the page about to be asked for.
	 */
	int currentPage = 0;
	private int defaultPage = 0;
	private boolean viewCreated;
	private ViewPager pager;
	private static final int maxTabs = 10;
	private String currentTabKey = "officialrecommend";

	private HomeFragment tabsFragment;
	SlidingTabStrip tabStrip;
	List<CateGories> categories;
	ArrayList<String> categoryTitles;
	private GridSelectPopupWindow categoryDialog;

	private static final int maxLoadTimes = 6;
	boolean needsReload = true;
	private boolean networkAvailable;
	private boolean hasAutoRefreshed = false;
	boolean pullRefreshing = false;
	ImageView topButtonIcon;
	TextView newCountBadge;
	boolean topIconVisible = false;
	/**
	 * Static: ScrollListener sets it once the list is scrolled past row 1, and it is cleared when
	 * the fragment is shown again or resetTopHint runs; refreshFeed and scrollToTop animate the
	 * top button only while it is set.
	 */
	static boolean topIconShown = false;
	private Animation topIconAnimation;
	private boolean pageLogPending = true;
	/**
	 * Handles message codes 6 (thread page), 10 (categories), 2 (hide the update tip) and -1 (end
	 * the refresh indicator).
	 */
	Handler handler = new com.letv.bbs.home.HomeHotHandler(this);
	private int currentTabIndex = 0; // 当前的顶部标签
	UserInfoManager dataHolder;
	private long mStartTimeMillis;
	private long mEndTimeMillis;
	/**
	 * HomeHotHandler subtracts this from the time a first page arrives to decide whether the
	 * refresh indicator has been shown long enough.
	 */
	long lastRequestTime;
	// minimum time the refresh indicator stays visible after the first page load
	long minRefreshDelayMillis = 1500L;

	public HomeHotFragment() {

	}

	@Override
	public void initView() {
		LemeLog.printI(pageName, "setPageId mCurrentPageIndex=" + HomeFragment.currentTab);
		if (HomeFragment.currentTab == 1) {
			pageTracker = PageCode.HomeHotFragment;
		} else {
			pageTracker = null;
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		if (pageLogPending && isVisibleToUser) {
			final ReportDispatcher dispatchger = ReportDispatcher.getInstance(appContext);
			dispatchger.setStage(currentTabKey);
			pageLogPending = false;
		}
		pageTracker = PageCode.HomeHotFragment;
		super.setUserVisibleHint(isVisibleToUser);
		autoRefreshFromBackground(isVisibleToUser && isVisible() ? true : false);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = getActivity();
		appContext = activity.getApplicationContext();
		homeActivity = (HomePageActivity) activity;
		networkAvailable = NetworkUtils.isNetworkAvailable(activity);
		tabsFragment = (HomeFragment) getParentFragment();
	}

	@Override
	protected View createContentView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.fragment_home_hot_content, null);
	}

	@Override
	public void onViewClick(View view) {
		listView = (ListView) view.findViewById(R.id.hot_list_view);
		refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.hot_list_swipe);
		updateTipView = view.findViewById(R.id.home_tip_layout);
		updateTipText = (TextView) view.findViewById(R.id.home_tip_text);
		loadingView = view.findViewById(R.id.hot_loading_view);
		refreshIcon = (ImageView) view.findViewById(R.id.refresh_icon);

		tabStrip = (SlidingTabStrip) view.findViewById(R.id.tabs);

		categoryButton = (ImageView) view.findViewById(R.id.category);
		View titleView = homeActivity.requestStoragePermission();
		topButtonIcon = (ImageView) titleView.findViewById(R.id.top_button_icon);
		newCountBadge = (TextView) titleView.findViewById(R.id.new_count);
		android.view.ViewGroup.LayoutParams params = newCountBadge.getLayoutParams();
		params.height = DensityUtils.dipToPx(appContext, 13.0F);
		params.width = DensityUtils.dipToPx(appContext, 18.0F);
		newCountBadge.setLayoutParams(params);
		newCountBadge.setBackgroundResource(R.drawable.update_count_bg_new);
		newCountBadge.setText("15");
		topIconAnimation = AnimationUtils.loadAnimation(appContext, R.anim.scale_center);
		topIconAnimation.setInterpolator(new LinearInterpolator());
		homeActivity.addTabChangeListener(this);

		refreshLayout.setOnClickListener(this);
		refreshLayout.setOnRefreshListener(this);
		listView.setOnScrollListener(new ScrollListener(this));
		pager = tabsFragment.getViewPager();

		setupAdapter();

		viewCreated = true;

		DensityUtils.applyStatusBarPadding(view.findViewById(R.id.rl_hot_title), activity);
		categoryButton.setOnClickListener(this);
		tabStrip.setOnTabClickListener(this);
		tabsFragment.setHiddenChangeListener(this);
	}

	@Override
	public void onCancel() {
		final DetectionManager manager = DetectionManager.getInstance(appContext);
		HttpRequestFactory.getRecCategories(appContext, manager.request(CateGoriesBean.class, categoriesCallback));
		computeDefaultPage();
		fetchFeed();
	}

	public boolean isViewCreated() {
		return viewCreated;
	}

	private void resetAndLoad() {
		// The handler recounts pinned items on every first page, so without this reset the counts
		// from earlier tabs would add up.
		stickyCount = 0;
		fetchFeed();
		startRefreshAnimation();
	}

	@Override
	public void onRefresh() {
		refreshFeed();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}

	@Override
	public void onViewClick(View view, int position) {
		if (categories != null && !TextUtils.isEmpty(categories.get(position).key)) {
			currentTabIndex = position;
			startPage(categories.get(position).key);
		}
	}

	@Override
	public void onGridItemClick(int position, long id) {
		if (categories != null && !TextUtils.isEmpty(categories.get(position).key)) {
			currentTabIndex = position;
			tabStrip.setCurrentTab(position);
			startPage(categories.get(position).key);
		}
	}

	private void startPage(String key) {
		// currentTabKey must be set before computeDefaultPage and resetAndLoad, since both read
		// it; firstPageLoad makes the handler clear the adapter and replace its content instead of
		// appending.
		final ReportDispatcher dispatcher = ReportDispatcher.getInstance(appContext);
		dispatcher.setStage(key);

		refreshLayout.setRefreshing(true);
		listView.setSelection(0);
		firstPageLoad = true;
		currentTabKey = key;		
		LemeLog.printD(pageName, "OnTabClick--> key : " + currentTabKey);
		computeDefaultPage();
		resetAndLoad();
	}
	private void autoRefreshFromBackground(boolean isVisibleToUser) {
		// Records when the page goes out of view and, when it returns after an hour or more
		// (3,600,000 ms), reloads the current tab. Example: hidden at t and shown at t + 3,900,000
		// ms exceeds the limit, so startPage runs. Before any hide has been recorded,
		// mEndTimeMillis is 0, so the difference is the whole nowMillis value.
		if (isVisibleToUser) {
			mStartTimeMillis = DateUtils.nowMillis();
			long diffTime = mStartTimeMillis - mEndTimeMillis;
			LemeLog.printD(pageName, "autoRefreshFromBackground--> diffTime :" + diffTime
					+ " mStartTimeMillis :" + mStartTimeMillis);

			if (diffTime >= 1000 * 60 * 60) {
				startPage(currentTabKey);
			}
		} else {
			mEndTimeMillis = DateUtils.nowMillis();
			
			LemeLog.printD(pageName, "autoRefreshFromBackground--> mEndTimeMillis :" + mEndTimeMillis);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		autoRefreshFromBackground(true);
	}

	@Override
	public void onPause() {
		super.onPause();
		autoRefreshFromBackground(false);
	}

	private void startRefreshAnimation() {
		// An endless 1.2 s linear spin around the icon's centre; the handler clears it when a
		// non-empty page arrives.
		Animation rotate = new RotateAnimation(0, 359f, RotateAnimation.RESTART, 0.5f, RotateAnimation.RESTART, 0.5f);
		rotate.setDuration(1200);
		rotate.setRepeatCount(Animation.INFINITE);
		rotate.setInterpolator(new LinearInterpolator());
		refreshIcon.startAnimation(rotate);
	}

	<T> void showUpdateTip(List<T> data) {
		// Shows the number of items just received; RecListCallback schedules message 2 to hide the
		// tip 1.5 s after each success.
		updateTipView.setVisibility(View.VISIBLE);
		updateTipText.setText("为您更新了" + data.size() + "条新内容");
	}

	boolean firstPageLoad = true;
	int stickyCount = 0;

	public void refreshFeed() {
		// pullRefreshing tells the handler to insert the new page below the pinned items and show
		// the update tip, rather than append it. The top button animates and the badge hides only
		// while the scrolled-away hint is active.
		final ReportDispatcher dispatchger = ReportDispatcher.getInstance(appContext);
		dispatchger.stop();
		pullRefreshing = true;
		fetchFeed();
		if (topIconShown) {
			topButtonIcon.startAnimation(topIconAnimation);
			newCountBadge.setVisibility(View.GONE);
			topIconVisible = true;
		}
	}

	public void resetTopHint() {
		topIconShown = false;
	}

	public void markNeedsReload() {
		fetchFeed();
		needsReload = true;
	}

	public void setupAdapter() {
		adapter = new HomeCommonAdapter(appContext, new int[] { R.layout.home_item_title_layout, R.layout.home_item_hotfollowed_images_layout,
				R.layout.home_item_images_text_layout, R.layout.home_item_images_layout, R.layout.home_item_no_image_layout,
				R.layout.layout_common_refresh });
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		listView.setOnScrollListener(new ScrollListener(this));
	}

	@Override
	public void scrollToTop() {
		// Acts only while the parent's ViewPager shows item 1. It jumps to the top, shows the
		// indicator and pull-refreshes; the badge is hidden only if topIconVisible is still false.
		if (pager.getCurrentItem() == 1) {
			listView.setSelection(0);
			refreshLayout.setRefreshing(true);
			onRefresh();

			topButtonIcon.clearAnimation();
			if (topIconShown) {
				topButtonIcon.startAnimation(topIconAnimation);
			}
			if (!topIconVisible) {
				newCountBadge.setVisibility(View.GONE);
				topIconVisible = true;
			}
		}
	}

	private final int unsetIndex = -1;

	private void computeDefaultPage() {
		// On the recommend tab the start page is random. With minPage 3 and maxPage 7, nextInt(7)
		// gives 0..6, % 5 gives 0..4, and + 3 - 1 gives 2..6, so the first fetch, which adds one,
		// asks for a page from 3 to 7. Other tabs start at 0, so their first request is page 1. If
		// the bounds fail the check, the recommend tab keeps its previous defaultPage.
		if (TextUtils.equals(recommendKey, currentTabKey)) { // 推荐位置
			if (maxPage > 0 && minPage > 0 && pageSpan > 0 && maxPage > minPage) {
				// makes sure the min and max should have been set
				defaultPage = (new Random().nextInt(maxPage)) % (maxPage - minPage + 1) + minPage - 1;
			}
		} else {
			defaultPage = 0;
		}
		currentPage = defaultPage;
		LemeLog.printD(pageName, "getDefaultPage-->mCurrentPage :" + currentPage + " mDefaultPage :" + defaultPage);
	}

	private void advanceCurrentPage() {
		// On the recommend tab, paging wraps after pageSpan pages past the start. With defaultPage
		// 4 and pageSpan 2, the requests go 5, 6, 7; then 7 exceeds 6, the page resets to 0, and
		// the next request is page 1.
		if (TextUtils.equals(recommendKey, currentTabKey) && maxPage > 0 && minPage > 0 && pageSpan > 0 && maxPage > minPage
				&& currentPage > defaultPage + pageSpan) {
			currentPage = 0;
		}
		currentPage++;
		LemeLog.printD(pageName, "getCurrentPage--> mCurrentPage " + currentPage);
	}

	/**
	 * One callback instance serves every feed request, so it reads the fragment's fields when the
	 * response arrives, not when the request was sent.
	 */
	private RequestCallBackAdapter<RecListBean> recListCallback = new RecListCallback(this);

	/**
	 * Every request moves to the next page first; the callbacks step currentPage back on failure
	 * or on an empty result so a retry asks for the same page.
	 */
	final void fetchFeed() {
		advanceCurrentPage();
		LemeLog.printD(pageName, "getDataFromNet--> mCurrentPage : " + currentPage);
		final DetectionManager manager = DetectionManager.getInstance(appContext);
		HttpRequestFactory.getRecList(appContext, manager.request(RecListBean.class, recListCallback), currentTabKey, pageSize,
				currentPage);
	}

	private void initDataHolder() {
		// Fetches the UserInfoManager only when the application flags a version change, and clears
		// the flag so this happens once.
		LeMeCommunityApplication application = (LeMeCommunityApplication) appContext;
		if (application.appVersionChanged) {
			dataHolder = UserInfoManager.getInstance(appContext);
			application.appVersionChanged = false;
		}
	}

	private RequestCallBackAdapter<CateGoriesBean> categoriesCallback = new CateGoriesCallback(this);

	@Override
	public void onClick(View v) {
		// The popup is built once and reused. Each opening reloads the titles, which stay null
		// until the categories message has been handled, and highlights currentTabIndex.
		if (v.getId() == categoryButton.getId() && !isDetached()) {
			if (categoryDialog == null) {
				categoryDialog = new GridSelectPopupWindow(appContext);
				categoryDialog.setItemListener(this);
			}
			if (!categoryDialog.isShowing()) {
				categoryDialog.setItems(categoryTitles);
				categoryDialog.showAsDropDownAt(tabsFragment.getBannerContainer(), currentTabIndex);
			}
		}
	}

	@Override
	public void onDestroy() {
		// Removing every pending message drops delayed tip-hiding and refresh-end messages, so
		// none of them is handled after destruction.
		super.onDestroy();
		if (categoryDialog != null && categoryDialog.isShowing()) {
			categoryDialog.dismiss();
		}
		handler.removeCallbacksAndMessages(null);
		handler = null;
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		LemeLog.printD(pageName, "onHiddenChanged :" + hidden);
		autoRefreshFromBackground(!hidden);
		if (hidden) {
			topButtonIcon.setImageResource(R.drawable.top_button_icon);
			newCountBadge.setVisibility(View.GONE);
			topButtonIcon.clearAnimation();
			homeActivity.removeTabChangeListener(this);
		} else {
			homeActivity.addTabChangeListener(this);
			topIconShown = false;
			if (refreshLayout.isRefreshing()) {
				refreshLayout.setRefreshing(false);
			}
			boolean now = NetworkUtils.isNetworkAvailable(activity);
			if (!networkAvailable && now && hasAutoRefreshed == false) {
				fetchFeed();
				hasAutoRefreshed = true;
			}
		}

	}

	private void cacheFocusImages(final List<FocusImage> focusImages) {
		// Only non-empty lists are written, so an empty response never overwrites content cached
		// earlier.
		if (focusImages != null && focusImages.size() > 0) {
			ObjectTable.replace("home_cache_focus", focusImages);
		}
	}

	private static final String focusCacheKey = "home_cache_focus";
	private static final String entranceCacheKey = "home_cache_entr";

	private void cacheEntrances(final List<Entrance> enctrances) {
		if (enctrances != null && enctrances.size() > 0) {
			ObjectTable.replace(entranceCacheKey, enctrances);
		}
	}

	private void cacheThreads(final List<ThreadsBean> threads) {
		if (threads != null && threads.size() > 0) {
			ThreadTable.saveThreads(threads);
		}
	}

	private void restoreCache() {
		final List<FocusImage> focusImages = (List<FocusImage>) ObjectTable.get(focusCacheKey);
		if (focusImages != null && focusImages.size() > 0) {
		}
		final List<Entrance> entrances = (List<Entrance>) ObjectTable.get(entranceCacheKey);
		if (entrances != null && entrances.size() > 0) {
		}
		final List<ThreadsBean> threads = ThreadTable.loadThreads();
		if (threads != null && threads.size() > 0) {
		}
	}
}
