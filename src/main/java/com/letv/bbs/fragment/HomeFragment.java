/*
 * Runs the forum home screen: it fetches focus images, entrance shortcuts, paged
 * "officialrecommend" threads and the latest notice id, and shows them in one HomeAdapter inside a
 * pull-to-refresh list. onCreate registers a listener with each manager singleton; each listener
 * posts a Message to mHandler, which updates the adapter and stores that section in the shared
 * HomeHistory hh through BbsDbInstance. onViewCreated shows any cached history first, then
 * triggers the first refresh. mIsFirstLoad, mIsPullDown and the shared page counter pullUpPager
 * decide whether a thread page replaces, prepends to or appends to the list.
 */
package com.letv.bbs.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.letv.bbs.R;
import com.letv.bbs.activity.HomePageActivity;
import com.letv.bbs.activity.LoginActivity;
import com.letv.bbs.activity.NotificationActivity;
import com.letv.bbs.activity.SearchActivity;
import com.letv.bbs.adapter.HomeAdapter;
import com.letv.bbs.bean.EntranceBean;
import com.letv.bbs.bean.FocusImages;
import com.letv.bbs.bean.ThreadsInfoBean;
import com.letv.bbs.bean.UpdateBean;
import com.letv.bbs.callback.HttpRequestChangeListener;
import com.letv.bbs.db.BbsDbInstance;
import com.letv.bbs.db.HomeHistory;
import com.letv.bbs.db.HomeHistoryUtil;
import com.letv.bbs.dialog.AppUpgradeDialog;
import com.letv.bbs.http.HttpNet;
import com.letv.bbs.http.HttpRequestFactory;
import com.letv.bbs.manager.EntranceManager;
import com.letv.bbs.manager.ImageManager;
import com.letv.bbs.manager.NoticeManager;
import com.letv.bbs.manager.SmallStringManager;
import com.letv.bbs.manager.ThreadsManager;
import com.letv.bbs.utils.AccountUtil;
import com.letv.bbs.utils.CommonUtil;
import com.letv.bbs.utils.DataReportUtil;
import com.letv.bbs.utils.DateUtils;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.utils.PreferencesUtil;
import com.letv.bbs.utils.DensityUtils;
import com.letv.bbs.utils.UmengReportUtil;
import com.letv.bbs.widget.BadgeView;
import com.lidroid.xutils.exception.HttpException;

import java.util.List;

@SuppressLint("InflateParams")
public class HomeFragment extends GroupBaseFragment implements
		View.OnClickListener, PullToRefreshBase.OnRefreshListener2<ListView>,
		AdapterView.OnItemClickListener {

	private final String TAG = HomeFragment.class.getSimpleName();
	private Activity mActivity;
	private View view;
	private Button mIbLeftMenu;
	private ImageButton mIbNews, mIbSearch, mIbTop;
	private PullToRefreshListView mLvRefresh;
	private HomeAdapter mHomeAdapter;
	private View mNotice;
	private TextView mRefreashLable;
	private BadgeView mBvNotice;
	private boolean mIsPullUp = true;
	private PreferencesUtil sp;
	/**
	 * Read once in onCreate; it decides whether autoRefresh fires and which pull mode is set, and
	 * onHiddenChanged compares it with the current state to retry after the network comes back.
	 */
	private boolean mNetworkIsAvailable;
	private ImageManager mImageManager;
	private ThreadsManager mThreads;
	private EntranceManager mEntrance;
	private NoticeManager mNoticeManager;
	private View mHomeLoading;
	private ImageView mLoadingImg;
	private long startTime;
	private SmallStringManager mSmallStringManager;
	/**
	 * Set to true only by the retry in onHiddenChanged, so that retry runs at most once per
	 * fragment instance.
	 */
	private boolean mIsLoadSuccess = false;
	/**
	 * Kept by UpgradeChangeListener so onRequestPermissionsResult can still show the dialog after
	 * the user answers the permission prompt.
	 */
	private UpdateBean.Version newAppVersion;
	private static final int CODE_FOR_EXTERNAL_PERMISSION = 101;
	/**
	 * Page size sent with every thread request.
	 */
	private static final int PAGER_LIMIT = 5;
	/**
	 * Message codes for mHandler; together with LOAD_COMPLETE (-1) they must stay distinct because
	 * a single switch dispatches on them.
	 */
	private static final int NOTICE_NUM = 1;
	private static final int HIDENITICE_DELAY = 2;
	private static final int FOCUS_IMAGE = 4;
	private static final int HOT_RECOMMEND = 6;
	private static final int ENTRANCE = 9;
	private boolean mIsPullDown = false;// 是否为下拉刷新

	/*
	 * 置顶帖子数量
	 */
	private int topIndex;
	/**
	 * One page counter shared by first load, pull-down, pull-up and scrolling to the bottom, each
	 * pre-incrementing it: the first load asks for page 1, a pull-up then asks for 2, and a
	 * following pull-down asks for 3.
	 */
	private int pullUpPager = 0;
	private int dateLine = (int) System.currentTimeMillis();
	private int mMaxTid = 0;
	private List<FocusImages.FocusImage> mImageList;
	private int uid = 121832548;

	/**
	 * Receives every listener result so the adapter and views are changed on the thread that
	 * created this handler; listeners check it for null because onDestroy clears it.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Fired with a delay from the first load so the refresh header stays up for at least
			// LOAD_RESET_TIME ms, and at once when a thread page fails; a first load that fails
			// gets the network toast.
			case LOAD_COMPLETE:
				mIsPullDown = false;
				if (!mIsFirstLoad) {
					mLvRefresh.onRefreshComplete();
				} else {
					Toast.makeText(mContext, "亲,请检查网络连接", Toast.LENGTH_SHORT).show();
					mLvRefresh.onRefreshComplete();
				}
				break;

			case HIDENITICE_DELAY:
				mNotice.setVisibility(View.GONE);
				break;

			case NOTICE_NUM:

				String latestNoticeID = (String) msg.obj;
				LemeLog.printD(TAG, "noticeID:" + latestNoticeID);
				// The badge appears when the latest id is not in the stored read record, and the
				// record is then removed.
				String noticeIDs = sp.getString("notice_readed_id", "");
				LemeLog.printD(TAG, "noticeIDs from sp---:" + noticeIDs
						+ "   noticeID is newest---:" + latestNoticeID);

				/*
				 * 最新通知不在已读记录中时显示角标
				 */

				if (latestNoticeID != null && latestNoticeID != ""
						&& !noticeIDs.contains(latestNoticeID)
						&& noticeIDs != "") {
					mBvNotice.show();
					sp.removeData("notice_readed_id");
				}
				break;

			case FOCUS_IMAGE:
				// Stores the focus images in the shared history object and saves it with type 0.
				mImageList = (List<FocusImages.FocusImage>) msg.obj;
				mHomeAdapter.addFocusData(mImageList);
				hh.setFourList(mImageList);
				addDBHistory(hh, 0);
				break;

			case HOT_RECOMMEND:
				List<ThreadsInfoBean.ThreadsBean> mThreadsList = (List<ThreadsInfoBean.ThreadsBean>) msg.obj;
				// An empty page only shows a toast; the refresh header is still closed by the
				// onRefreshComplete after the branch.
				if (mThreadsList.size() == 0) {
					Toast.makeText(mActivity,
							R.string.no_data_lable, Toast.LENGTH_SHORT).show();
					mIsPullUp = false;
				} else {
					mHomeLoading.setVisibility(View.GONE);
					mLoadingImg.clearAnimation();

					// First load clears the adapter (dropping cached history) and fills it; a
					// later pull-down prepends through addHeadData; any other page, from pull-up
					// or scrolling to the bottom, is appended.
					if (mIsPullDown || mIsFirstLoad) {
						showNotice(mThreadsList);
						if (mIsFirstLoad) {
							mIsFirstLoad = false;
							// 清除adapter的缓存
							mHomeAdapter.clearThreadsList();
							mHomeAdapter.addHeadData(mThreadsList, topIndex,
									true);
							hh.setThreadList(mThreadsList, true);
							addDBHistory(hh, 0);
							/*
							 * 确定置顶位置
							 */
							for (int i = 0; i < mThreadsList.size(); i++) {
								if (mThreadsList.get(i).stick.equals("1"))
									topIndex++;
							}
							if (topIndex > 0) {
								hh.setTopThreadList(mThreadsList.subList(0,
										topIndex));
							} else {
								hh.setTopThreadList(null);
							}
							// 首次加载的刷新状态至少保持LOAD_RESET_TIME毫秒
							long firstLoadTime = System.currentTimeMillis()
									- startTime;
							if (firstLoadTime >= LOAD_RESET_TIME) {
								mLvRefresh.onRefreshComplete();
							} else {
								long restTime = LOAD_RESET_TIME
										- firstLoadTime;
								mHandler.sendEmptyMessageDelayed(LOAD_COMPLETE,
										restTime);
							}
						} else {
							// A pull-down after the first load inserts at the head and saves the
							// history with type 1.
							mHomeAdapter.addHeadData(mThreadsList, topIndex,
									false);
							hh.setThreadList(mThreadsList, true);
							addDBHistory(hh, 1);
							mLvRefresh.onRefreshComplete();
						}
						mIsPullDown = false;
						// Leaves the switch so the onRefreshComplete below is skipped; the first
						// load may need the delayed completion instead.
						break;
					} else {
						// Appended pages go into the history with false as the second argument and
						// are saved with type 1.
						hh.setThreadList(mThreadsList, false);
						addDBHistory(hh, 1);
						mHomeAdapter.addData(mThreadsList);
					}

				}
				mLvRefresh.onRefreshComplete();
				break;

			case ENTRANCE:
				List<EntranceBean.Entrance> entranceList = (List<EntranceBean.Entrance>) msg.obj;
				// An empty or missing entrance list leaves the adapter and history unchanged.
				if (entranceList != null && !entranceList.isEmpty()) {
					mHomeAdapter.addEntrData(entranceList);
					hh.setEntraceList(entranceList);
					addDBHistory(hh, 0);
				}
				break;
			}
		};
	};
	/**
	 * One history object shared by every handler case; each case sets its own section, then saves
	 * the whole object.
	 */
	private HomeHistory hh = new HomeHistory();
	/**
	 * Stays true until the first non-empty thread page arrives; it also picks the toast branch of
	 * LOAD_COMPLETE and the full load in onPullDownToRefresh.
	 */
	private boolean mIsFirstLoad = true;
	private final int LOAD_COMPLETE = -1;
	private long LOAD_RESET_TIME = 1500;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sp = PreferencesUtil.getInstance(mContext);
		mActivity = getActivity();
		mNetworkIsAvailable = HttpNet.isNetworkAvailable(mActivity);
		// Listeners are registered here, before any request is made in onViewCreated, so the first
		// replies reach this fragment.
		initVisitNetInterf();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		LemeLog.printD(TAG, "onCreateView");
		// The view is inflated once and reused; it is detached from any old parent first, because
		// adding a view that still has a parent throws IllegalStateException.
		if (view == null) {
			view = inflater.inflate(R.layout.fragment_home, null);
		}
		ViewGroup parent = (ViewGroup) view.getParent();
		if (parent != null) {
			parent.removeView(view);
		}
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		mIbLeftMenu = (Button) view.findViewById(R.id.home_ib_leftmenu);
		mIbNews = (ImageButton) view.findViewById(R.id.home_ib_news);
		mIbSearch = (ImageButton) view.findViewById(R.id.home_ib_search);
		mLvRefresh = (PullToRefreshListView) view
				.findViewById(R.id.home_lv_refresh);
		mNotice = view.findViewById(R.id.home_notice);
		mRefreashLable = (TextView) view.findViewById(R.id.tv_refreash_lable);
		mHomeLoading = view.findViewById(R.id.home_loading);
		mLoadingImg = (ImageView) view.findViewById(R.id.iv_loading);
		mIbTop = (ImageButton) view.findViewById(R.id.home_ib_top);

		mIbLeftMenu.setOnClickListener(this);
		mIbNews.setOnClickListener(this);
		mIbSearch.setOnClickListener(this);
		mIbTop.setOnClickListener(this);

		// The upgrade check runs when the upgrade flag is set or today is later than the stored
		// dismiss date; fixed-width yyyy-MM-dd strings compare in the same order as the dates they
		// hold.
		String currentDate = DateUtils.formatNow("yyyy-MM-dd");
		String dismissDate = sp
				.getString("upgrade_dialog_dissmiss_date", "");
		boolean isUpgrade = sp.getBoolean("isclick_upgrade",
				false);

		int dateResult = currentDate.compareTo(dismissDate);
		if (isUpgrade || dateResult > 0) {
			// Relies on mSmallStringManager, which is only set in onCreate through
			// initVisitNetInterf.
			HttpRequestFactory.reqUpgrade(mActivity,
					mSmallStringManager.getUpgradeRequestCallBack());
		}

		// The adapter has to exist before cached history is put into it and before the refresh
		// starts.
		initPullToRefresh();
		if (HomeHistoryUtil.getHomeHistory() != null) {
			getDBHistory();
		}
		autoRefresh();
		initBadgeView();
		setPullToRefreshStyle();
	}

	private void autoRefresh() {
		mLvRefresh.setOnRefreshListener(this);
		if (mNetworkIsAvailable) {
			mLvRefresh.autoRefresh();
		}
		// Start of the first load; HOT_RECOMMEND measures the minimum header time from here.
		startTime = System.currentTimeMillis();
	}

	@Override
	public void onResume() {
		setPageName(TAG);
		super.onResume();
		DataReportUtil.getInstance(mActivity).uploadHomePageExpose();
		UmengReportUtil.getInstance(mActivity).uploadHomePageExpose();
		if (isVisible()) {
		}
	}

	private void initLoading() {
		mHomeLoading.setVisibility(View.VISIBLE);
		// Spins the loading image about its own centre, one linear turn every 1200 ms, repeating
		// until HOT_RECOMMEND clears the animation.
		RotateAnimation mRa = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		mRa.setDuration(1200);
		mRa.setRepeatCount(Animation.INFINITE);
		LinearInterpolator linearInterpolator = new LinearInterpolator();
		mRa.setInterpolator(linearInterpolator);
		mLoadingImg.startAnimation(mRa);
	}

	private void initBadgeView() {
		// Attaches a small red badge to the news button; NOTICE_NUM shows it, and opening
		// notifications hides it.
		mBvNotice = new BadgeView(mActivity, mIbNews);
		mBvNotice.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
		mBvNotice.setHeight(DensityUtils.dip2px(mContext, 8));
		mBvNotice.setWidth(DensityUtils.dip2px(mContext, 8));
		mBvNotice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
		mBvNotice.setGravity(Gravity.CENTER);
		mBvNotice.setBackgroundResource(R.drawable.shape_alert_bg);
		mBvNotice.setTextColor(Color.RED);
	}

	/**
	 * Shows "updated N items" for the page size, then hides it 3000 ms later through
	 * HIDENITICE_DELAY.
	 */
	private <T> void showNotice(List<T> list) {
		mNotice.setVisibility(View.VISIBLE);
		mRefreashLable.setText("为您更新了" + list.size() + "条新内容");
		mHandler.sendEmptyMessageDelayed(HIDENITICE_DELAY, 3000);
	}

	private void setPullToRefreshStyle() {
		// Offline, both pull directions are disabled; onHiddenChanged switches to BOTH when the
		// network returns.
		if (mNetworkIsAvailable) {
			mLvRefresh.setMode(PullToRefreshBase.Mode.BOTH);
		} else {
			mLvRefresh.setMode(PullToRefreshBase.Mode.DISABLED);
		}
		// The flag pair (true, false) selects the header labels, and (false, true) selects the
		// footer labels.
		ILoadingLayout startLables = mLvRefresh.getLoadingLayoutProxy(true,
				false);
		startLables.setPullLabel(mActivity
				.getString(R.string.start_pull_label));// 刚下拉时，显示的提示
		startLables.setRefreshingLabel(mActivity
				.getString(R.string.start_refreshing_label));// 刷新时
		startLables.setReleaseLabel(mActivity
				.getString(R.string.start_release_label));// 下拉达到一定距离时，显示的提示
		ILoadingLayout endLabels = mLvRefresh.getLoadingLayoutProxy(false,
				true);
		endLabels.setPullLabel(mActivity.getString(R.string.end_pull_label));// 刚上拉时，显示的提示
		endLabels.setRefreshingLabel(mActivity
				.getString(R.string.end_refreshing_label));// 刷新时
		endLabels.setReleaseLabel(mActivity
				.getString(R.string.end_release_label));// 上拉达到一定距离时，显示的提示
		mLvRefresh.setOnRefreshListener(this);
	}

	/**
	 * 下拉刷新
	 */
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

		// 数据统计
		DataReportUtil.getInstance(mActivity).uploadHomePageRefresh();
		UmengReportUtil.getInstance(mActivity).uploadHomePageRefresh();

		// Read by HOT_RECOMMEND to prepend the reply instead of appending it.
		mIsPullDown = true;
		// Until a first page has arrived, a pull-down reloads all sections; after that it only
		// asks for the next thread page.
		if (mIsFirstLoad) {
			getDataFromNet();
		} else {
			HttpRequestFactory.reqThreadsInfo(mActivity,
					mThreads.getEntranceListCallBack(),
					"officialrecommend",
					String.valueOf(++pullUpPager), String.valueOf(PAGER_LIMIT));
		}

	}

	/**
	 * 上拉刷新
	 */
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The reply is appended, because mIsPullDown and mIsFirstLoad are then false.
		HttpRequestFactory.reqThreadsInfo(mActivity,
				mThreads.getEntranceListCallBack(),
				"officialrecommend",
				String.valueOf(++pullUpPager), String.valueOf(PAGER_LIMIT));
		mIsPullUp = true;
	}

	public void initPullToRefresh() {
		mHomeAdapter = new HomeAdapter(mActivity);
		mLvRefresh.setAdapter(mHomeAdapter);
		mLvRefresh.setOnItemClickListener(this);
		mLvRefresh.setOnScrollListener(new ScrollListener());
	}

	/**
	 * ListView点击监听
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}

	private void initVisitNetInterf() {
		// Each manager is a shared instance, and its listener set here is what routes its results
		// to this fragment's handler.
		mImageManager = ImageManager.getInstance(mActivity);
		mImageManager
				.setFocusRequestChangeListener(new FocusImageChangeListener());

		mThreads = ThreadsManager.getInstance(mActivity);
		mThreads.setRequestChangeListener(new ThreadsListener());
		mEntrance = EntranceManager.getInstance(mActivity);
		mEntrance.setRequestChangeListener(new EntranceListener());

		mNoticeManager = NoticeManager.getInstance(mActivity);
		mNoticeManager.setSumRequestChangeListener(new SumRequestChangeListener());
		
		mSmallStringManager = SmallStringManager.getInstance(mActivity);
		mSmallStringManager
				.setAPPVersionRequestChangeListener(new UpgradeChangeListener());
	}

	/**
	 * 存储权限申请结果回调
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		// Only this fragment's storage request code is handled; if granted, the dialog shows the
		// version kept in newAppVersion.
		if (requestCode == CODE_FOR_EXTERNAL_PERMISSION) {
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				AppUpgradeDialog.showDialog(getActivity(), newAppVersion);
			} else {
				Toast.makeText(getActivity(), "您拒绝了权限", Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Sends up to four independent requests, whose replies reach mHandler separately and in any
	 * order; the notice count is only requested for a logged-in user.
	 */
	private void getDataFromNet() {

		/*
		 * 顶部图片模块
		 */
		HttpRequestFactory.reqFocusImages(mActivity,
				mImageManager.getFocusImageListCallBack(), "0");
		/*
		 * 帖子模块
		 */
		HttpRequestFactory.reqThreadsInfo(mActivity,
				mThreads.getEntranceListCallBack(),
				"officialrecommend", String.valueOf(++pullUpPager),
				String.valueOf(PAGER_LIMIT));
		LemeLog.printD(TAG, "pullUpPager:" + pullUpPager);
		
		/*
		 * 顶部入口模块
		 */
		HttpRequestFactory.reqEntranceInfo(mActivity,
				mEntrance.getEntranceListCallBack());

		/*
		 * notificationNum
		 */
		if (AccountUtil.isLogin(mActivity)) {
			HttpRequestFactory.reqNotifiNum(mActivity,
					mNoticeManager.getNoticeSumCallBack());
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.home_ib_leftmenu) {
			// The cast requires the hosting activity to be a HomePageActivity.
			HomePageActivity activity = (HomePageActivity) mActivity;
			activity.getSlidingMenu().toggle();
			// 数据统计
			DataReportUtil.getInstance(mActivity).uploadHomePageGroupEntranceClick();
			UmengReportUtil.getInstance(mActivity).uploadHomePageGroupEntranceClick();

		} else if (v.getId() == R.id.home_ib_news) {
			// 数据统计
			DataReportUtil.getInstance(mActivity).uploadHomePageNotificationClick();
			UmengReportUtil.getInstance(mActivity).uploadHomePageNotificationClick();

			if (AccountUtil.isLogin(mActivity)) {
				Intent intent = new Intent(mActivity,
						NotificationActivity.class);
				startActivity(intent);
				mBvNotice.hide();
			} else {
				Intent intent = new Intent(mActivity, LoginActivity.class);
				// The login screen gets the fully qualified NotificationActivity name and the
				// isshowback flag as extras.
				String packageName = NotificationActivity.class.getPackage().getName();
				LemeLog.printD(TAG, "packageName : " + packageName);
				intent.putExtra("qualifiedName", packageName
						+ ".NotificationActivity");
				intent.putExtra("isshowback", true);
				startActivity(intent);
			}
		} else if (v.getId() == R.id.home_ib_search) {
			Intent intent = new Intent(mActivity, SearchActivity.class);
			startActivity(intent);
		} else if (v.getId() == R.id.home_ib_top) {
			ListView listView = mLvRefresh.getRefreshableView();
			// Scrolls to the top only while no refresh is running.
			if (!mLvRefresh.isRefreshing()) {
				listView.smoothScrollToPosition(0);
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pending messages are dropped and the handler is nulled; every listener checks for null,
		// so late replies are ignored.
		mHandler.removeCallbacksAndMessages(null);
		mHandler = null;
		LemeLog.printD(TAG, "onDestroy~~~");
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		LemeLog.printD(TAG, "onHiddenChanged hidden=" + hidden);
		if (!hidden) {

			// 数据统计
			DataReportUtil.getInstance(mActivity).uploadHomePageExpose();
			UmengReportUtil.getInstance(mActivity).uploadHomePageExpose();

			// Closes any refresh header left open while the fragment was hidden.
			if (mLvRefresh.isRefreshing()) {
				mLvRefresh.onRefreshComplete();
			}
			boolean currentNetState = HttpNet.isNetworkAvailable(mActivity);
			// Reloads everything once when the network was down at creation but is up now.
			if (!mNetworkIsAvailable && currentNetState && !mIsLoadSuccess) {
				// 网络恢复后重新加载数据
				getDataFromNet();
				mLvRefresh.setMode(PullToRefreshBase.Mode.BOTH);
				mIsLoadSuccess = true;
				LemeLog.printD(TAG, "onHiddenChanged  getDataFromNet 重新访问了");
			}
		}
	}

	private class FocusImageChangeListener implements HttpRequestChangeListener {

		@Override
		public void onRequestChange() {
			List<FocusImages.FocusImage> imageList = mImageManager.getFocusImageList();
			if (mHandler != null) {
				mHandler.obtainMessage(FOCUS_IMAGE, imageList).sendToTarget();
			}
			for (FocusImages.FocusImage image : imageList) {
				LemeLog.printD("ven--->>", image.toString());
			}
		}

		@Override
		public void onFailure(HttpException exception, String msg) {
		}

	}

	private class ThreadsListener implements HttpRequestChangeListener {

		@Override
		public void onRequestChange() {
			List<ThreadsInfoBean.ThreadsBean> threads = mThreads.getEntranceList();
			if (mHandler != null) {
				mHandler.obtainMessage(HOT_RECOMMEND, threads).sendToTarget();
			}
		}

		@Override
		public void onFailure(HttpException exception, String msg) {
			// A failed thread request ends the refresh through LOAD_COMPLETE, which also shows the
			// network toast if the first load never succeeded.
			if (mHandler != null) {
				mHandler.sendEmptyMessage(LOAD_COMPLETE);
			}
		}

	}

	private class EntranceListener implements HttpRequestChangeListener {

		@Override
		public void onRequestChange() {
			List<EntranceBean.Entrance> entranceList = mEntrance.getEntranceList();
			if (mHandler != null) {
				mHandler.obtainMessage(ENTRANCE, entranceList).sendToTarget();
			}
		}

		@Override
		public void onFailure(HttpException exception, String msg) {
		}

	}

	private class SumRequestChangeListener implements HttpRequestChangeListener {

		@Override
		public void onRequestChange() {
			String latestNoticeID = mNoticeManager.getLatestNoticeID();
			if (mHandler != null) {
				mHandler.obtainMessage(NOTICE_NUM, latestNoticeID).sendToTarget();
			}
			LemeLog.printD(TAG, "noticeNum:" + latestNoticeID);
		}

		@Override
		public void onFailure(HttpException exception, String msg) {
		}

	}

	private class UpgradeChangeListener implements HttpRequestChangeListener {

		@Override
		public void onRequestChange() {
			// Versions are compared part by part as numbers; the dialog only appears when the
			// server version is newer than the local one and the fragment still has its activity.
			newAppVersion = mSmallStringManager.getAppVersion();
			String newAppVer = newAppVersion.ver;
			String localAppVer = CommonUtil.getPackageVersion(mContext);
			int verResult = CommonUtil.compareVersions(newAppVer, localAppVer);

			if (verResult > 0 && getActivity() != null) {
				int hasStoragePermission = ContextCompat.checkSelfPermission(
						getActivity(),
						Manifest.permission.READ_EXTERNAL_STORAGE);
				// Without read permission the dialog waits for onRequestPermissionsResult; with
				// it, the dialog is shown at once.
				if (hasStoragePermission != PackageManager.PERMISSION_GRANTED) {
					ActivityCompat.requestPermissions(
							getActivity(),
							new String[] { Manifest.permission.READ_EXTERNAL_STORAGE },
							CODE_FOR_EXTERNAL_PERMISSION);
				} else {
					AppUpgradeDialog.showDialog(getActivity(),
							newAppVersion);
				}
				// The flag is cleared once an upgrade is offered, so later checks in onViewCreated
				// depend only on the dismiss date.
				sp.putBoolean("isclick_upgrade", false);
			}
		}

		@Override
		public void onFailure(HttpException exception, String msg) {
		}

	}

	private class ScrollListener implements AbsListView.OnScrollListener {

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			// When scrolling stops on the last item, the next page is requested, once for each
			// such stop; stopping at the top hides the back-to-top button, and scrolling past the
			// first item shows it.
			if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
				// LastVisiblePosition
				if (view.getLastVisiblePosition() == view.getCount() - 1) {
					LemeLog.printD(TAG, "LastVisiblePosition:"
							+ view.getLastVisiblePosition());
					HttpRequestFactory.reqThreadsInfo(mActivity, mThreads
							.getEntranceListCallBack(),
							"officialrecommend",
							String.valueOf(++pullUpPager),
							String.valueOf(PAGER_LIMIT));
				}

				// FirstVisiblePosition
				if (view.getFirstVisiblePosition() == 0) {
					LemeLog.printD(TAG,
							"view.getFirstVisiblePosition()=0");
					mIbTop.setVisibility(View.GONE);
				}
			} else {
				if (view.getFirstVisiblePosition() > 0) {
					mIbTop.setVisibility(View.VISIBLE);
				}
			}

		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
		}

	}

	/**
	 * Type 0 is used for focus images, entrances and the first thread page, and type 1 for later
	 * thread pages; BbsDbInstance decides what the type means.
	 */
	private void addDBHistory(HomeHistory hh, int type) {

		BbsDbInstance.addDBHisotry(hh, type);

	}

	/**
	 * Restores each cached section that is present into the adapter; setMShoundRefresh(true) is
	 * set only when cached focus images exist.
	 */
	private void getDBHistory() {

		if (HomeHistoryUtil.getHomeHistory().getFourList() != null) {
			mHomeAdapter.setMShoundRefresh(true);
			mHomeAdapter.addFocusData(HomeHistoryUtil.getHomeHistory()
					.getFourList());
		}
		if (HomeHistoryUtil.getHomeHistory().getEntraceList() != null) {
			mHomeAdapter.addEntrData(HomeHistoryUtil.getHomeHistory()
					.getEntraceList());
		}
		if (HomeHistoryUtil.getHomeHistory().getThreadList() != null) {
			mHomeAdapter.addData(HomeHistoryUtil.getHomeHistory()
					.getThreadList());
		}
	}

}
