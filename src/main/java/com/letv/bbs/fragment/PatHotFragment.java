/*
 * Shows the hot-thread list in pages of 10 numbered from 1. loadDataFromNet registers a listener
 * with LePaiManager and requests page 1. Every answer reaches onHotThreadListChange, which passes
 * the manager's list to execute. Pull-down resets to page 1 and flags that old rows must be
 * cleared. Pull-up and stopping the scroll on the last row ask for the next page number.
 * Visibility changes after the first one are reported as page start or end.
 */
package com.letv.bbs.fragment;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.letv.bbs.R;
import com.letv.bbs.adapter.PatHotAdapter;
import com.letv.bbs.bean.LePaiHotThreadBean;
import com.letv.bbs.http.HttpRequestFactory;
import com.letv.bbs.manager.LePaiManager;
import com.letv.bbs.utils.DataReportUtil;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.utils.UmengReportUtil;
import com.lidroid.xutils.exception.HttpException;

import java.util.List;

public class PatHotFragment extends PatBaseFragment {

    private static final String TAG = PatHotFragment.class.getSimpleName();
    private PatHotAdapter mPatHotAdapter;
    /**
     * Set by pull-up and cleared in execute, where it selects the notice that reports how many
     * items arrived.
     */
    private boolean mIsPullTo;
    /**
     * Set by pull-down and cleared in execute, where it makes the adapter drop its rows before the
     * new batch is added.
     */
    private boolean mIsPullDown;
    /**
     * Page number of this instance; a new instance starts again from page 1.
     */
    private int pager = 1;
    /**
     * Sent as the page size with every request.
     */
    private static final int limit = 10;

    public PatHotFragment() {

    }

    @Override
    public void setViewData() {

        mPatHotAdapter = new PatHotAdapter();
        mLvLucky.setAdapter(mPatHotAdapter);
    }

    @Override
    public void loadDataFromNet() {

        // All three request paths share the manager's callback, so this one listener handles
        // initial, refresh and load-more answers alike.
        mLePaiManager.addHotThreadListener(new LePaiManager.HotThreadsListener() {

            @Override
            public void onHotThreadListChange(String type, String msg) {

                List<LePaiHotThreadBean.LePaiHotThread> lePaiHotThreadList = mLePaiManager
                        .getLePaiHotThreadList();

                // execute appends whatever the manager now holds, treating it as the batch from
                // the last request.
                execute(lePaiHotThreadList);
            }

            @Override
            public void onFailure(HttpException exception, String msg) {

                mLvLucky.onRefreshComplete();
            }

        });

        HttpRequestFactory.reqLePaiHotThreads(mContext, mLePaiManager
                .getLePaiHotThreadListCallBack(), limit, pager);
    }

    private void execute(List<LePaiHotThreadBean.LePaiHotThread> lePaiHotThreadList) {

        // Any answer ends the first-load state, even one with no items.
        mLoading.setVisibility(View.GONE);
        mLoadingImg.clearAnimation();
        // An empty batch leaves the adapter untouched and only shows the no-data notice. pager
        // keeps any value already incremented.
        if (lePaiHotThreadList.isEmpty()) {
            showNotice(lePaiHotThreadList, mContext.getString(R.string.no_data_lable));
        } else {
            if (mIsPullTo) {
                // The count is the size of this batch, for example 10 when a full page comes back.
                showNotice(lePaiHotThreadList, "为你更新了" + lePaiHotThreadList.size() + "条新内容");
                mIsPullTo = false;
            }

            // Clearing before addData makes a refreshed page 1 replace the old rows instead of
            // repeating them below.
            if (mIsPullDown) {
                showNotice(lePaiHotThreadList, mContext.getString(R.string.refresh_complete));
                mPatHotAdapter.clearListData();
                mIsPullDown = false;
            }
            mPatHotAdapter.addData(lePaiHotThreadList);
        }
        // Runs on every path, so the header or footer spinner stops whether or not items came
        // back.
        mLvLucky.onRefreshComplete();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

        // Reset before the request, so the request and later pull-ups count again from page 1.
        pager = 1;
        mIsPullDown = true;
        HttpRequestFactory.reqLePaiHotThreads(mContext, mLePaiManager
                .getLePaiHotThreadListCallBack(), limit, pager);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

        mIsPullTo = true;
        // Pre-increment, so after the first load a pull-up asks for page 2.
        HttpRequestFactory.reqLePaiHotThreads(mContext, mLePaiManager
                .getLePaiHotThreadListCallBack(), limit, ++pager);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

        // Loads more when scrolling stops on the last row and no refresh is running, as pull-up
        // does, but without mIsPullTo no notice is shown.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                && (view.getLastVisiblePosition() == view.getCount() - 1) && !mLvLucky.isRefreshing()) {
            HttpRequestFactory.reqLePaiHotThreads(mContext, mLePaiManager
                    .getLePaiHotThreadListCallBack(), limit, ++pager);
        }
    }

    @Override
    public void onResume() {

        super.onResume();
        // The spinner restarts on each resume; execute clears it when data arrives.
        mLoadingImg.startAnimation(mRa);
    }

    @Override
    public void onPause() {

        super.onPause();
    }

    @Override
    public String getPageName() {

        return TAG;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);
        LemeLog.printD(TAG, "setUserVisibleHint-->" + isVisibleToUser + ", mIsInit=" + mIsInit);
        // The first call only clears mIsInit; every later call uploads a page start when the page
        // becomes visible and a page end when it is hidden.
        if (mIsInit) {
            mIsInit = false;
        } else {
            if (isVisibleToUser) {
                // 用户可见
                DataReportUtil.getInstance(getActivity()).uploadPageStart(TAG);
                UmengReportUtil.getInstance(getActivity()).uploadPageStart(TAG);
            } else {
                // 不可见
                DataReportUtil.getInstance(getActivity()).uploadPageEnd(TAG);
                UmengReportUtil.getInstance(getActivity()).uploadPageEnd(TAG);
            }
        }
    }
}
