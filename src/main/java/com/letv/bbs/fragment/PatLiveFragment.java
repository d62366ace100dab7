/*
 * Shows the live-thread list in batches of 10, paging by a thread-id cursor rather than by page
 * number. Each batch stores the tid of its last item in maxtid, and the next request sends it.
 * Pull-down resets the cursor to 0, the value the first load also sends. mIsLoadingMore stops the
 * scroll listener from sending a second load-more while one is pending, and both the success and
 * failure paths clear it. newInstance keeps the parent LuckyPatFragment so setViewData can
 * register a page-show listener, which only logs.
 */
package com.letv.bbs.fragment;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.letv.bbs.R;
import com.letv.bbs.adapter.PatLiveAdapter;
import com.letv.bbs.bean.LePaiLiveThreadBean;
import com.letv.bbs.http.HttpRequestFactory;
import com.letv.bbs.manager.LePaiManager;
import com.letv.bbs.utils.DataReportUtil;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.utils.UmengReportUtil;
import com.lidroid.xutils.exception.HttpException;

import java.util.List;

public class PatLiveFragment extends PatBaseFragment {

    private static final String TAG = PatLiveFragment.class.getSimpleName();
    private PatLiveAdapter mPatLiveAdapter;
    private LuckyPatFragment luckyPatFragment;
    private boolean mIsPullDown;
    private boolean mIsPullTo;
    /**
     * Cursor for the next request. It starts at 0 and is replaced by the last item's tid after
     * each non-empty batch.
     */
    private int maxtid = 0;
    private static final int limit = 10;
    /**
     * Set when a load-more request is sent and cleared in execute or onFailure, so the scroll
     * trigger stays blocked until an answer arrives.
     */
    private boolean mIsLoadingMore;

    public PatLiveFragment() {

    }

    /**
     * The parent reference is set only here; a fragment made with the no-argument constructor
     * keeps it null, and setViewData then skips the listener.
     */
    public static PatLiveFragment newInstance(LuckyPatFragment luckyPatFragment) {

        PatLiveFragment patLiveFragment = new PatLiveFragment();
        patLiveFragment.luckyPatFragment = luckyPatFragment;
        return patLiveFragment;
    }

    private boolean isPageShow= false;

    @Override
    public void setViewData() {

        mPatLiveAdapter = new PatLiveAdapter();
        mLvLucky.setAdapter(mPatLiveAdapter);

        // The listener only writes a log line when the parent reports the page shown.
        if (null != luckyPatFragment) {
            luckyPatFragment
                    .setOnPageShowListener(new LuckyPatFragment.onPageShowListener() {

                        @Override
                        public void onPageShow() {
                            LemeLog.printD(TAG, "onPageShow-->current page show");
                        }

                    });
        }
    }

    @Override
    public void loadDataFromNet() {

        mLePaiManager.addLiveThreadListener(new LePaiManager.LiveThreadsListener() {

            @Override
            public void onLiveThreadListChange(String type, String msg) {

                List<LePaiLiveThreadBean.LePaiLiveThread> lePaiLiveThreadList = mLePaiManager
                        .getLePaiLiveThreadList();

                execute(lePaiLiveThreadList);
            }

            @Override
            public void onFailure(HttpException exception, String msg) {

                // Failure must also clear the flag, or the scroll trigger would stay blocked after
                // one failed request.
                mIsLoadingMore = false;
                mLvLucky.onRefreshComplete();
            }

        });

        HttpRequestFactory.reqLePaiLiveThreads(mContext, mLePaiManager
                .getLePaiLiveThreadListCallBack(), maxtid, limit);
    }

    private void execute(List<LePaiLiveThreadBean.LePaiLiveThread> lePaiLiveThreadList) {

        // Cleared first, so a later scroll to the bottom can ask for more whatever the batch held.
        mIsLoadingMore = false;
        mLoading.setVisibility(View.GONE);
        mLoadingImg.clearAnimation();

        // An empty batch keeps maxtid unchanged, so the next load-more sends the same cursor
        // again.
        if (lePaiLiveThreadList.isEmpty()) {
            showNotice(lePaiLiveThreadList, mContext.getString(R.string.no_data_lable));
        } else {
            if (mIsPullTo) {
                showNotice(lePaiLiveThreadList, "为你更新了" + lePaiLiveThreadList.size() + "条新内容");
                mIsPullTo = false;
            }

            if (mIsPullDown) {
                showNotice(lePaiLiveThreadList, mContext.getString(R.string.refresh_complete));
                // Pull-down replaces the rows, because its request started again from cursor 0.
                mPatLiveAdapter.clearListData();
                mIsPullDown = false;
            }
            mPatLiveAdapter.addData(lePaiLiveThreadList);
            // The last item's tid becomes the cursor. A batch ending with tid "1234" makes the
            // next load-more send 1234. Integer.parseInt throws NumberFormatException if a tid is
            // not a decimal integer.
            maxtid = Integer.parseInt(lePaiLiveThreadList.get(lePaiLiveThreadList.size() - 1).tid);
            LemeLog.printD(TAG, "execute-->maxtid:"+maxtid);
        }
        mLvLucky.onRefreshComplete();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

        // Going back to 0 repeats the first load's request, so the refreshed list starts from the
        // beginning.
        maxtid = 0;
        HttpRequestFactory.reqLePaiLiveThreads(mContext, mLePaiManager
                .getLePaiLiveThreadListCallBack(), maxtid, limit);
        mIsPullDown = true;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

        HttpRequestFactory.reqLePaiLiveThreads(mContext, mLePaiManager
                .getLePaiLiveThreadListCallBack(), maxtid, limit);
        // The flags are read only in execute, which handles the answer through the manager
        // listener.
        mIsPullTo = true;
        // Pull-up also sets this, so stopping the scroll on the last row does not send a second
        // request for the same cursor.
        mIsLoadingMore = true;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

        // Fires only when scrolling stops with the final row visible. getCount includes the list's
        // header and footer rows.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                && (view.getLastVisiblePosition() == view.getCount() - 1)
                && !mIsLoadingMore) {
            // Only one load-more request is sent until its answer arrives.
            mIsLoadingMore = true;
            HttpRequestFactory.reqLePaiLiveThreads(mContext, mLePaiManager
                    .getLePaiLiveThreadListCallBack(), maxtid, limit);
        }
    }

    @Override
    public void onResume() {

        super.onResume();
        // The spinner restarts on each resume and is cleared by execute once data arrives.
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
        // The first call only clears mIsInit; later calls report page start when the page becomes
        // visible and page end when it is hidden, to both reporting utilities.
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
