/*
 * Provides the shared base for the pull-to-refresh list pages. onCreate stores the application
 * context and network state. onCreateView inflates one layout, reuses it on later calls and asks
 * the subclass to start loading through loadDataFromNet. onViewCreated then binds the views, sets
 * up both pull directions and the loading spinner, and calls setViewData so the subclass can
 * attach its adapter. showNotice shows a banner that the handler hides again 3000 ms later, and
 * onDestroy drops the handler so later notices are ignored.
 */
package com.letv.bbs.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.letv.bbs.R;
import com.letv.bbs.http.HttpNet;
import com.letv.bbs.manager.LePaiManager;
import com.letv.bbs.utils.DataReportUtil;
import com.letv.bbs.utils.UmengReportUtil;

import java.util.List;

public abstract class PatBaseFragment extends Fragment implements PullToRefreshBase.OnRefreshListener2<ListView>,
        AbsListView.OnScrollListener {

    private static final String TAG = PatBaseFragment.class.getSimpleName();
    public boolean mNetworkIsAvailable;
    public LePaiManager mLePaiManager;
    public View view;
    public PullToRefreshListView mLvLucky;
    public View mNotice;
    public TextView mRefreashLable;
    public Context mContext;
    public View mLoading;
    public ImageView mLoadingImg;
    public RotateAnimation mRa;
    /**
     * Used only as the Message.what code that the handler matches; the delay itself is the 3000 ms
     * passed in showNotice.
     */
    private static final int HIDENOTICE_DELAY = 3;
    /**
     * Subclasses read this in setUserVisibleHint to skip reporting on the first visibility call
     * and clear it there.
     */
    public boolean mIsInit = true;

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
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        mContext = getActivity().getApplicationContext();
        mNetworkIsAvailable = HttpNet.isNetworkAvailable(mContext);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // The inflated view is kept in a field, so a fragment whose view is recreated gets the
        // same tree back.
        if (null == view) {
            view = inflater.inflate(R.layout.fragment_pat_common, null);
        }
        // A reused view may still be attached to its previous container; Android throws if a view
        // that already has a parent is added again, so it is detached first.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }

        mLePaiManager = LePaiManager.getInstance(mContext);
        // Subclasses send their first request here, before onViewCreated binds mLvLucky and the
        // other views.
        loadDataFromNet();

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        initView();
        setViewData();
    }

    private void initView() {

        mLvLucky = (PullToRefreshListView) view.findViewById(R.id.lv_lucky_result);
        mNotice = view.findViewById(R.id.lucky_notice);
        mRefreashLable = (TextView) view.findViewById(R.id.tv_refreash_lable);
        mLoading = view.findViewById(R.id.luckypai_loading);
        mLoadingImg = (ImageView) view.findViewById(R.id.iv_loading);

        // BOTH enables pull-down, handled by onPullDownToRefresh, and pull-up, handled by
        // onPullUpToRefresh.
        mLvLucky.setMode(PullToRefreshBase.Mode.BOTH);
        // The proxy with (true, false) covers only the header labels; the later (false, true)
        // proxy covers only the footer labels.
        ILoadingLayout startLables = mLvLucky
                .getLoadingLayoutProxy(true, false);
        startLables.setPullLabel(mContext.getString(R.string.start_pull_label));// 刚下拉时，显示的提示
        startLables.setRefreshingLabel(mContext
                .getString(R.string.start_refreshing_label));// 刷新时
        startLables.setReleaseLabel(mContext
                .getString(R.string.start_release_label));// 下来达到一定距离时，显示的提示
        ILoadingLayout endLabels = mLvLucky.getLoadingLayoutProxy(
                false, true);
        endLabels.setPullLabel(mContext.getString(R.string.end_pull_label));// 刚上拉时，显示的提示
        endLabels.setRefreshingLabel(mContext
                .getString(R.string.end_refreshing_label));// 刷新时
        endLabels.setReleaseLabel(mContext
                .getString(R.string.end_release_label));// 释放时


        mLvLucky.setOnRefreshListener(this);
        mLvLucky.setOnScrollListener(this);
        initLoading();
    }

    private void initLoading() {

        // The loading overlay is visible from the start; subclasses hide it and clear the
        // animation when the first answer arrives.
        mLoading.setVisibility(View.VISIBLE);
        // Rotates about the image centre; 0 to 359 avoids drawing the same frame twice when the
        // next turn starts at 0. Subclasses start it in onResume.
        mRa = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        mRa.setDuration(1200);
        mRa.setRepeatCount(Animation.INFINITE);

        LinearInterpolator li = new LinearInterpolator();
        // The linear interpolator keeps the speed even, so repeated turns do not visibly slow down
        // at each end.
        mRa.setInterpolator(li);
    }

    public abstract void setViewData();

    public abstract void loadDataFromNet();

    public <T> void showNotice(List<T> datas, String string) {

        // The handler is null after onDestroy, so answers that arrive later change no views here.
        if (mHandler == null) {
            return;
        }
        mNotice.setVisibility(View.VISIBLE);
        mRefreashLable.setText(string);
        // Each call queues its own hide message. With calls at 0 s and 2 s, the second notice is
        // hidden at 3 s by the first message.
        mHandler.sendEmptyMessageDelayed(
                HIDENOTICE_DELAY, 3000);
    }

    public abstract String getPageName();

    @Override
    public void onDestroy() {

        super.onDestroy();
        // Removing pending hide messages before dropping the reference keeps a queued message from
        // touching mNotice after destruction.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
        mLvLucky.onRefreshComplete();
    }

    public void onPageStart(String page) {

        // Each page event goes to both reporting utilities, with the page name the caller passes.
        DataReportUtil.getInstance(getActivity()).uploadPageStart(page);
        UmengReportUtil.getInstance(getActivity()).uploadPageStart(page);
    }

    public void onPageEnd(String page) {

        DataReportUtil.getInstance(getActivity()).uploadPageEnd(page);
        UmengReportUtil.getInstance(getActivity()).uploadPageEnd(page);
    }

}
