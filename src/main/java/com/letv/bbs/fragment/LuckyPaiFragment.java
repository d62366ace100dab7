/*
 * Shows a pull-to-refresh list of the latest threads for forum FID, plus a button that opens the
 * login screen or the post editor. Data arrives through two callbacks: initLuckyPhoto for thread
 * pages and initLuckySubCate for the user level and thread type used when posting. Pull-down,
 * pull-up and scrolling to the end all send the same reqLatestThread request and share the PAGE
 * counter. The mIsPullDown, mIsPullTo and mIsLoadMore flags tell the success path how to merge the
 * result and tell the failure path how to undo the page step. A Handler hides the refresh notice
 * after a delay.
 */
package com.letv.bbs.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.letv.bbs.R;
import com.letv.bbs.activity.LoginActivity;
import com.letv.bbs.activity.SendActivity;
import com.letv.bbs.adapter.LuckyPaiAdapter;
import com.letv.bbs.bean.LatestThreadBean;
import com.letv.bbs.bean.SubCateInfoBean;
import com.letv.bbs.http.HttpNet;
import com.letv.bbs.http.HttpRequestFactory;
import com.letv.bbs.utils.AccountUtil;
import com.letv.bbs.utils.DataReportUtil;
import com.letv.bbs.utils.LemeLog;

import java.util.List;

@SuppressLint("InflateParams")
public class LuckyPaiFragment extends BaseFragment implements View.OnClickListener {
	private final static String TAG = LuckyPaiFragment.class.getSimpleName();

	private Button mBtnPhoto;
	private ImageView mLoadingImg;
	private View view, mNotice, mLoading;
	private String userlevel, typeId;
	/**
	 * mIsPullDown makes the next result replace the list, and mIsPullTo adds an item-count notice.
	 * mIsLoadMore marks a request that advanced PAGE. mIsLoadSuccess limits the
	 * visibility-triggered reload to one attempt.
	 */
	private boolean mIsPullTo = false, mIsPullDown = false, mIsLoadSuccess = false, mIsLoadMore = false;

	private TextView mRefreashLable;

	private LuckyPaiAdapter mLuckyPaiAdapter;

	private PullToRefreshListView mLvLucky;
	private static final int LUCKPAI_DATA = 1;
	private static final int SUBCATE_INFO = 2;
	/**
	 * Only HIDENOTICE_DELAY is handled by mHandler.
	 */
	private static final int HIDENOTICE_DELAY = 3;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflated view is kept and reused across onCreateView calls, so it must be detached
		// from any old parent first; a View with a parent cannot be added to a new container.
		if (view == null) {
			view = inflater.inflate(R.layout.luckypai_fragment, null);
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
		initView();
		// Reuses luckyPhotoList and mSubCateInfo when they are already held; otherwise it sends
		// requests whose results come back through initLuckyPhoto and initLuckySubCate.
		if (luckyPhotoList != null) {// 缓存
			setLuckyViewData(luckyPhotoList);
		} else {// 网络
			HttpRequestFactory.reqLatestThread(mContext,
					mThreadManager.getLatestThreadCallBack(), FID, LIMIT, PAGE, mImgsize);// 本地数据无结果，就网络请求
		}
		if (mSubCateInfo != null) {
			setSubCateData(mSubCateInfo);
		} else {
			HttpRequestFactory.reqSubCateInfo(mContext,
					mCateManager.getSubCateInfoCallBack(), FID);
		}
	}

	@SuppressWarnings("deprecation")
	private void initView() {// 找寻相对应的view
		mLvLucky = (PullToRefreshListView) view
				.findViewById(R.id.lv_lucky_result);
		mBtnPhoto = (Button) view.findViewById(R.id.btn_lucky_photo);
		mNotice = view.findViewById(R.id.lucky_notice);
		mRefreashLable = (TextView) view.findViewById(R.id.tv_refreash_lable);
		mLoading = view.findViewById(R.id.luckypai_loading);
		mLoadingImg = (ImageView) view.findViewById(R.id.iv_loading);

		// BOTH enables the header (pull-down, reload page 1) and the footer (pull-up, next page);
		// the two label proxies set their texts separately.
		mLvLucky.setMode(PullToRefreshBase.Mode.BOTH);
		ILoadingLayout startLables = mLvLucky.getLoadingLayoutProxy(true, false);
		startLables.setPullLabel(mContext.getString(R.string.start_pull_label));
		startLables.setRefreshingLabel(mContext.getString(R.string.start_refreshing_label));
		startLables.setReleaseLabel(mContext.getString(R.string.start_release_label));
		ILoadingLayout endLabels = mLvLucky.getLoadingLayoutProxy(false, true);
		endLabels.setPullLabel(mContext.getString(R.string.end_pull_label));
		endLabels.setRefreshingLabel(mContext.getString(R.string.end_refreshing_label));
		endLabels.setReleaseLabel(mContext.getString(R.string.end_release_label));
		mLvLucky.setOnRefreshListener(new LuckyPaiRefreshListener());
		mLvLucky.setOnScrollListener(new LuckyPaiScrollListener());
		mLuckyPaiAdapter = new LuckyPaiAdapter(getActivity());
		mLvLucky.setAdapter(mLuckyPaiAdapter);
		mBtnPhoto.setOnClickListener(this);

		// The spinner stays visible until setLuckyViewData hides it.
		initLoading();
	}

	private void initLoading() {
		mLoading.setVisibility(View.VISIBLE);
		// Rotates around the image centre from 0 to 359 degrees every 1200 ms, repeating without
		// end at a constant speed.
		RotateAnimation mRa = new RotateAnimation(0f, 359f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		mRa.setDuration(1200);
		mRa.setRepeatCount(Animation.INFINITE);
		LinearInterpolator linearInterpolator = new LinearInterpolator();
		mRa.setInterpolator(linearInterpolator);
		mLoadingImg.startAnimation(mRa);
	}

	@Override
	public void onHiddenChanged(boolean hidden) {// 页面show and hide 的时候调用的函数
		super.onHiddenChanged(hidden);
		// Each time the page becomes visible, it stops any refresh indicator still running. It
		// retries the load once if mNetworkIsAvailable is false but the network is now up.
		// mIsLoadSuccess is set right after the call, so later show events do not retry even if
		// that request fails.
		if (!hidden) {
			DataReportUtil.uploadLepaiPageShow();
			if (mLvLucky.isRefreshing()) {
				mLvLucky.onRefreshComplete();
			}
			boolean currentNetState = HttpNet.isNetworkAvailable(mContext);
			if (!mNetworkIsAvailable && currentNetState && !mIsLoadSuccess) {
				getLuckyPaiData();
				mIsLoadSuccess = true;
				LemeLog.printD(TAG, "onHiddenChanged  getDataFromNet 重新访问了");
			}
		}
	}

	@Override
	protected void initLuckyPhoto(
			List<LatestThreadBean.LatestThread> luckyPhotoList) {// 数据请求的回调函数
		setLuckyViewData(luckyPhotoList);
	}

	private void setLuckyViewData(
			List<LatestThreadBean.LatestThread> luckyPhotoList) {
		// Runs for both cached and fetched lists; clearing mIsLoadMore marks the page step as
		// kept.
		mLoading.setVisibility(View.GONE);
		mLoadingImg.clearAnimation();
		mIsLoadMore = false;
		
		// Example: a pull-up returning 10 items shows "为你更新了10条新内容" and appends them. After a
		// pull-down the adapter is cleared first, so page 1 replaces the old rows.
		if (luckyPhotoList != null && !luckyPhotoList.isEmpty()) {
			if (mIsPullTo) {
				showNotice(luckyPhotoList, "为你更新了" + luckyPhotoList.size()
						+ "条新内容");
				mIsPullTo = false;
			}
			if (mIsPullDown) {
				showNotice(luckyPhotoList,
						mContext.getString(R.string.refresh_complete));
				mLuckyPaiAdapter.clearListData();
				mIsPullDown = false;
			}
			LemeLog.printD(TAG,
					"luckyPhotoList --->>" + luckyPhotoList.isEmpty());
			mLuckyPaiAdapter.addLoadData(luckyPhotoList);
		} else {
			// A null or empty result keeps the current rows and does not roll PAGE back.
			showNotice(luckyPhotoList,
					mContext.getString(R.string.no_data_lable));//没有最新数据
			mIsPullTo = false;
			mIsPullDown = false;
		}

		// Ends the header or footer animation on every path.
		mLvLucky.onRefreshComplete();
	}

	@Override
	protected void initLuckySubCate(SubCateInfoBean.SubCateInfo mSubCateInfo) {// 获取从子版块类目数据的回调函数
		setSubCateData(mSubCateInfo);
	}

	private void setSubCateData(SubCateInfoBean.SubCateInfo mSubCateInfo) {
		// userlevel is copied as given; typeId takes only the first thread type and keeps its old
		// value when there are none.
		userlevel = mSubCateInfo.userlevel;
		if (mSubCateInfo.threadtypes != null
				&& mSubCateInfo.threadtypes.length != 0) {
			typeId = mSubCateInfo.threadtypes[0].typeid;
		}
	}

	@Override
	protected void handleRequestFailure() {
		// Undoes the increment from pull-up or scroll loading. Example: PAGE 3 goes to 4 for the
		// request, the request fails, and PAGE returns to 3, so the next attempt asks for 4 again.
		// A failed pull-down leaves PAGE at 1.
		if (mIsLoadMore) {
			PAGE--;
			mIsLoadMore = false;
		}
		mIsPullTo = false;
		mIsPullDown = false;
		mLvLucky.onRefreshComplete();
	}

	private class LuckyPaiRefreshListener implements
			PullToRefreshBase.OnRefreshListener2<ListView> {

		@Override
		public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
			// Restarts at the first page; mIsPullDown makes setLuckyViewData clear the old rows
			// before adding the new ones.
			PAGE = 1;
			HttpRequestFactory.reqLatestThread(mContext,
					mThreadManager.getLatestThreadCallBack(), FID, LIMIT, PAGE, mImgsize);
			mIsPullDown = true;
			mIsLoadMore = false;
		}

		@Override
		public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
			// The pre-increment sends the new page number with the request.
			HttpRequestFactory.reqLatestThread(mContext,
					mThreadManager.getLatestThreadCallBack(), FID, LIMIT, ++PAGE, mImgsize);
			mIsPullTo = true;
			mIsLoadMore = true;
		}
	}

	private class LuckyPaiScrollListener implements AbsListView.OnScrollListener {

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {

			// Loads the next page when scrolling stops with the last item visible and no refresh is
			// running; this shares PAGE with pull-up, so both paths advance the same counter.
			if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
					&& view.getLastVisiblePosition() == (view.getCount() - 1) && !mLvLucky.isRefreshing()) {
				// mIsLoadMore lets handleRequestFailure undo this increment; no pull flag is set,
				// so success appends without a notice.
				HttpRequestFactory.reqLatestThread(mContext,
						mThreadManager.getLatestThreadCallBack(), FID, LIMIT,
						++PAGE, mImgsize);
				mIsLoadMore = true;
			}
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {

		}
	}

	/**
	 * Shows the label and posts a message that hides it after 3000 ms. It returns early once
	 * onDestroy has nulled mHandler.
	 */
	private <T> void showNotice(List<T> list, String noticeLable) {// 显示刷新提示
		if (mHandler == null) {
			return;
		}
		mNotice.setVisibility(View.VISIBLE);
		mRefreashLable.setText(noticeLable);
		mHandler.sendEmptyMessageDelayed(HIDENOTICE_DELAY, 3000);
	}

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case HIDENOTICE_DELAY:
				mNotice.setVisibility(View.GONE);
				break;
			default:
				break;
			}
		}
	};

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_lucky_photo) {
			DataReportUtil.uploadLepaiSubmitTopic();
			// A user who is not logged in goes to the login screen. A logged-in user opens the
			// editor only after userlevel has arrived from the sub-category data; until then the
			// click does nothing.
			boolean login = AccountUtil.isLogin(getActivity());
			if (!login) {
				Intent intent = new Intent(getActivity(), LoginActivity.class);
				intent.putExtra("isshowback", true);
				startActivity(intent);
			} else if (userlevel != null) {
				Intent intent = new Intent(getActivity(), SendActivity.class);
				// FID is sent as a string, and typeId may be null when the section has no thread
				// types.
				intent.putExtra("id", FID + "");
				intent.putExtra("level", userlevel);
				intent.putExtra("grouptype", "lucky_pai");
				intent.putExtra("typeId", typeId);
				startActivity(intent);
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		LemeLog.printD(TAG, "onResume+++++");
		if (isVisible()) {

		}
	}

	@Override
	public void onPause() {
		super.onPause();
		LemeLog.printD(TAG, "onPause+++++");
	}

	@Override
	public void onStop() {
		super.onStop();
		LemeLog.printD(TAG, "onStop+++++");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Drops pending hide messages so none run after destroy; setting mHandler to null makes
		// showNotice skip later posts.
		mHandler.removeCallbacksAndMessages(null);
		mHandler = null;
	}
}
