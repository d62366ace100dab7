/*
 * Shows a paged list of one board's latest threads and keeps only the threads that carry images.
 * Data arrives through the shared ThreadManager. loadDataFromNet registers a listener and sends
 * the first request. A pull-down resets to page 1, while a pull-up or reaching the bottom while
 * idle asks for the next page. Every reply reaches LuckyPhotoChangeListener, which filters it and
 * passes it to setLuckyViewData. The pull flags set when a request goes out decide what happens
 * when the reply comes back: a pull-down clears the adapter first, and a pull-up shows a count
 * notice before appending.
 */
package com.letv.bbs.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.letv.bbs.R;
import com.letv.bbs.adapter.LuckyPaiAdapter;
import com.letv.bbs.bean.LatestThreadBean;
import com.letv.bbs.http.HttpNet;
import com.letv.bbs.http.HttpRequestFactory;
import com.letv.bbs.manager.ThreadManager;
import com.letv.bbs.utils.DataReportUtil;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.utils.UmengReportUtil;
import com.lidroid.xutils.exception.HttpException;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * Description：拍图片
 */
@SuppressLint("InflateParams")
public class PatPictureFragment extends PatBaseFragment {

    /**
     * Also returned by getPageName and used as the page key in the visibility reports.
     */
    private static final String TAG = PatPictureFragment.class.getSimpleName();
    //板块ID
    private static int FID = 1331;
    //每页显示条数
    private static int LIMIT = 10;
    //当前页
    private int PAGE = 1;
    //最新帖子涉及图片大小。thumb(缩略图)middle（中图，640）large(原图)，
    private static String mImgsize = "middle";

    /**
     * Set when a pull-up request goes out and read by setLuckyViewData, which shows the count
     * notice and clears the flag only when a non-empty list arrives.
     */
    private boolean mIsPullTo = false;
    /**
     * Set when a pull-down request goes out, so the reply replaces the adapter's rows instead of
     * being appended after them.
     */
    private boolean mIsPullDown = false;

    /**
     * Set to true as soon as the retry in onHiddenChanged is sent, not when its data arrives, so
     * that retry is made at most once.
     */
    private boolean mIsLoadSuccess = false;//加载成功

    private ThreadManager mThreadManager;
    private LuckyPaiAdapter mLuckyPaiAdapter;
    private List<LatestThreadBean.LatestThread> luckyPhotoList;

    @Override
    public void setViewData() {
        mLuckyPaiAdapter = new LuckyPaiAdapter(getActivity());
        mLvLucky.setAdapter(mLuckyPaiAdapter);
    }

    @Override
    public void loadDataFromNet() {
        // The listener is added before the request goes out, so it is already registered when the
        // manager's callback handles the reply and calls onLatestThreadChange.
        mThreadManager = ThreadManager.getInstance(getActivity());
        mThreadManager.addLatestThreadChangeListener(new LuckyPhotoChangeListener());
        HttpRequestFactory.reqLatestThread(mContext, mThreadManager.getLatestThreadCallBack(), FID, LIMIT, PAGE,
                mImgsize);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Going back to page 1 together with mIsPullDown makes the reply replace the current rows
        // rather than extend them.
        PAGE = 1;
        HttpRequestFactory.reqLatestThread(mContext, mThreadManager.getLatestThreadCallBack(), FID, LIMIT, PAGE,
                mImgsize);
        mIsPullDown = true;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pre-increment: with PAGE at 1, this request asks for page 2 and leaves PAGE at 2 for the
        // next one.
        HttpRequestFactory.reqLatestThread(mContext, mThreadManager.getLatestThreadCallBack(), FID, LIMIT, ++PAGE,
                mImgsize);
        mIsPullTo = true;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            //判断是在最后一条，得到数据
            if (view.getLastVisiblePosition() == view.getCount() - 1 && !mLvLucky.isRefreshing()) {
                // Fires when the list settles with its last row visible and no refresh is running;
                // this also raises PAGE.
                HttpRequestFactory.reqLatestThread(mContext, mThreadManager.getLatestThreadCallBack(), FID, LIMIT,
                        ++PAGE, mImgsize);
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Ends any refresh indicator that was left running while the page was hidden.
            if (mLvLucky.isRefreshing()) {
                mLvLucky.onRefreshComplete();
            }
            //网络恢复且尚未加载成功时重新加载数据
            boolean isCan = HttpNet.isNetworkAvailable(mContext);
            if (mNetworkIsAvailable == false && isCan == true && mIsLoadSuccess == false) {
                loadDataFromNet();
                mIsLoadSuccess = true;
                LemeLog.printD(TAG, "onHiddenChanged  getDataFromNet 重新访问了");

            }
        }

    }

    /**
     * 
     * Description： 图集数据的回调
     * <br>
     * @param luckyPhotoList
     */
    private void setLuckyViewData(List<LatestThreadBean.LatestThread> luckyPhotoList) {
        mLoading.setVisibility(View.GONE);
        //清除动画
        mLoadingImg.clearAnimation();
        // A null or empty reply only shows the no-data notice, so the adapter keeps its rows and
        // any pull flag stays set.
        if (null != luckyPhotoList && !luckyPhotoList.isEmpty()) {
            if (mIsPullTo) {
                // The count comes from the filtered list, so with LIMIT 10 and three image-less
                // threads the notice reads 7.
                showNotice(luckyPhotoList, "为你更新了" + luckyPhotoList.size() + "条新内容");
                mIsPullTo = false;
            }
            if (mIsPullDown) {
                showNotice(luckyPhotoList, mContext.getString(R.string.refresh_complete));
                // The clear runs before addLoadData below, so the refreshed first page replaces
                // the old rows.
                mLuckyPaiAdapter.clearListData();
                mIsPullDown = false;
            }
            LemeLog.printD(TAG, "luckyPhotoList --->>" + luckyPhotoList.isEmpty());
            mLuckyPaiAdapter.addLoadData(luckyPhotoList);
        } else {
            showNotice(luckyPhotoList, mContext.getString(R.string.no_data_lable));
        }
        // Runs on both branches, so the refresh indicator stops whether or not data arrived.
        mLvLucky.onRefreshComplete();
    }


    @Override
    public void onResume() {
        super.onResume();
        //动画
        mLoadingImg.startAnimation(mRa);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    protected class LuckyPhotoChangeListener implements ThreadManager.LatestThreadChangeListener {
        @Override
        public void onLatestThreadChange(String status, String message) {
            // The manager's full list is filtered here: a thread is kept only when images is
            // non-null and non-empty, so 10 threads with 3 lacking images gives 7.
            List<LatestThreadBean.LatestThread> latestThreadTempList = mThreadManager.getLatestThreadList();
            // A fresh list on each reply means setLuckyViewData gets only this reply's threads;
            // building up earlier pages is left to the adapter's addLoadData.
            luckyPhotoList = new ArrayList<LatestThreadBean.LatestThread>();
            for (int i = 0; i < latestThreadTempList.size(); i++) {
                LatestThreadBean.LatestThread thread = latestThreadTempList.get(i);
                if (thread.images != null && thread.images.length != 0) {
                    luckyPhotoList.add(thread);
                }
                LemeLog.printD(TAG, "author:" + thread.author + "  images.length:"
                        + (thread.images != null ? thread.images.length : 0)
                        + "  praises_extra:" + thread.praises_extra + "  summary:" + thread.summary + "  subject:"
                        + thread.subject);
            }
            setLuckyViewData(luckyPhotoList);
        }

        @Override
        public void onFailure(HttpException exception, String message) {
            // On failure the indicator is stopped, while PAGE and the pull flags keep their
            // values.
            mLvLucky.onRefreshComplete();
        }
    }

    @Override
    public String getPageName() {
        return TAG;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LemeLog.printD(TAG, "setUserVisibleHint-->" + isVisibleToUser + ", mIsInit=" + mIsInit);
        // The first call only clears mIsInit and reports nothing; each later call reports a page
        // start when the page is shown and a page end when it is hidden, to both reporters under
        // TAG.
        if (mIsInit) {
            mIsInit = false;
        } else {
            if (isVisibleToUser) {
                DataReportUtil.getInstance(getActivity()).uploadPageStart(TAG);
                UmengReportUtil.getInstance(getActivity()).uploadPageStart(TAG);
            } else {
                DataReportUtil.getInstance(getActivity()).uploadPageEnd(TAG);
                UmengReportUtil.getInstance(getActivity()).uploadPageEnd(TAG);
            }
        }

    }

}
