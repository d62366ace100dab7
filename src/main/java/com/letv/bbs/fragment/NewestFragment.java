/*
 * Shows one tab of a group's thread list, either the newest threads (argument index 0) or the
 * hottest (index 1), in a pull-to-refresh list with a header of up to five sticky threads.
 * onCreateView builds the views, starts a spinner and calls initGroupDetail, which registers
 * ThreadManager listeners and then fires the first-page request through HttpRequestFactory.
 * Replies arrive through those listeners, which append rows to list or hotList and notify the
 * adapter. Pull-down reloads page 1, and pull-up or an idle scroll at the last row loads page
 * PAGE+1. The fields PAGE, list, hotList and manager are shared by all of these callbacks.
 */
package com.letv.bbs.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.letv.bbs.R;
import com.letv.bbs.R.drawable;
import com.letv.bbs.R.string;
import com.letv.bbs.activity.GroupDetailsActivity;
import com.letv.bbs.activity.ShowWebActivity;
import com.letv.bbs.adapter.GroupDetailAdapter;
import com.letv.bbs.adapter.LatestThreadAdapter;
import com.letv.bbs.bean.HotThreadBean;
import com.letv.bbs.bean.LatestThreadBean;
import com.letv.bbs.bean.StickThreadBean;
import com.letv.bbs.http.HttpNet;
import com.letv.bbs.http.HttpRequestFactory;
import com.letv.bbs.manager.ThreadManager;
import com.letv.bbs.utils.DataReportUtil;
import com.letv.bbs.utils.HelperUtils;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.utils.UmengReportUtil;
import com.lidroid.xutils.exception.HttpException;

import java.util.ArrayList;
import java.util.List;

public class NewestFragment extends Fragment implements OnClickListener {
    /**
     * Root layout inflated in onCreateView; initview also looks up the top button through this
     * field, so it must be set first.
     */
    private View view;
    /**
     * Header row of the list that holds the sticky-thread container; it is inflated without a
     * parent so that it can be added as a ListView header.
     */
    private View pinnerView;
    /**
     * Adapter over list for the newest tab; onResume notifies it in both modes.
     */
    private LatestThreadAdapter adapter;
    /**
     * Adapter for the hottest tab, built only when the first hot reply arrives and null until
     * then.
     */
    private BaseAdapter listAdapter;
    private ThreadManager manager;
    /**
     * Container inside the header that initNewLast fills with one row per sticky thread.
     */
    private LinearLayout top;
    /**
     * Part of the header that stays hidden until at least one sticky row is added.
     */
    private View view_pinner;
    /**
     * Rows shown in the newest tab; every reply listener appends to it, and a pull-down empties it
     * first.
     */
    private List<LatestThreadBean.LatestThread> list;
    private List<LatestThreadBean.LatestThread> latestThreadList;
    private List<HotThreadBean.HotThread> hotList;
    private List<HotThreadBean.HotThread> hotThreadList;
    private ImageButton fragment_ib_top;
    /**
     * Last page requested for paging; each load-more pre-increments it, a failed pull-up takes it
     * back, and pull-down resets it to 1.
     */
    private int PAGE = 1;
    private int FIRSTPAGE = 1;
    private PullToRefreshListView fragment_newest;
    private ImageView mLoadingImg;
    private RelativeLayout myloading;
    private List<StickThreadBean.ChildThread> threadList;
    private String id;
    /**
     * Tab index from the "index" argument: 0 selects the newest threads and 1 the hottest; any
     * other value loads nothing.
     */
    private int num;
    private String TAG = NewestFragment.class.getSimpleName();
    /**
     * Report names indexed by tab; num selects TAG, and onPageStart and onPageEnd index this array
     * directly, so their argument must be 0 or 1.
     */
    private String[] mFragmentsName = {
            "NewestFragment",
            "HottestFragment"};
    /**
     * Set by the host through setPageIndex; page start and end are reported only while it equals
     * num.
     */
    private int mPageIndex;
    private static final String mImageSize = "small";
    /**
     * Page size sent with every request, and also the cap on sticky rows used by initNewLast.
     */
    private int LIMIT = 5;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order of calls matters: pinnerView must exist before initview adds it as a header,
        // initView must find the header parts before initNewLast fills them, and initLoading uses
        // views that initview looks up.
        view = inflater.inflate(R.layout.fragment_qunliao, container, false);
        pinnerView = inflater.inflate(R.layout.pinner_item, null);
        initview(view);
        initView(pinnerView);
        initLoading();
        initGroupDetail();
        initPull();
        return view;
    }

    /**
     * Looks up the list, spinner and top button, creates both row lists, and attaches the header
     * and the newest adapter to the list.
     */
    private void initview(View view) {
        fragment_newest = (PullToRefreshListView) view.findViewById(R.id.fragment_newest);
        myloading = (RelativeLayout) view.findViewById(R.id.rl_loading_ref);
        mLoadingImg = (ImageView) view.findViewById(R.id.iv_loading);
        list = new ArrayList<LatestThreadBean.LatestThread>();
        hotList = new ArrayList<HotThreadBean.HotThread>();
        fragment_ib_top = (ImageButton) this.view.findViewById(R.id.fragment_ib_top);
        adapter = new LatestThreadAdapter(list, getActivity());
        ListView pinnerViewFirst = fragment_newest.getRefreshableView();
        // The header is added before setAdapter, since ListView on older platform versions rejects
        // a header added after an adapter is set.
        pinnerViewFirst.addHeaderView(pinnerView);
        fragment_newest.setAdapter(adapter);
        fragment_ib_top.setOnClickListener(this);
    }

    /**
     * Reads the tab arguments and, for tab 0 or 1, registers the reply listener and the refresh
     * listener and then sends the first request. With no arguments nothing is requested, and TAG
     * keeps the class name.
     */
    private void initGroupDetail() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            num = bundle.getInt("index");
            id = bundle.getString("id");
            // Guards the lookup: for example, index 1 gives TAG "HottestFragment", while index 5
            // leaves TAG unchanged.
            if (num < mFragmentsName.length) {
                TAG = mFragmentsName[num];
            }
            //最新
            if (num == 0) {
                // The newest tab loads its sticky header straight away; the hottest tab waits for
                // its first reply.
                initNewLast();
                manager = ThreadManager.getInstance(getActivity());
                manager.addLatestThreadChangeListener(new ThreadManager.LatestThreadChangeListener() {
                    @Override
                    public void onLatestThreadChange(String ret, String msg) {
                        // The first reply hides the spinner; a failure hides it too, so the
                        // spinner never stays up after a reply.
                        latestThreadList = manager.getLatestThreadList();
                        list.addAll(latestThreadList);
                        adapter.notifyDataSetChanged();
                        myloading.setVisibility(View.GONE);
                        mLoadingImg.clearAnimation();
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        myloading.setVisibility(View.GONE);
                        mLoadingImg.clearAnimation();
                    }
                });
                // No request is sent without a group id; Integer.parseInt also requires the id to
                // be numeric, or it throws NumberFormatException.
                if (HelperUtils.id != null) {
                    if (HttpNet.isNetworkAvailable(getActivity())) {
                        HttpRequestFactory.reqLatestThread(getActivity(), manager.getLatestThreadCallBack(),
                                Integer.parseInt(HelperUtils.id), LIMIT, FIRSTPAGE, mImageSize);
                    } else {
                        Toast.makeText(getActivity(), string.loadSuspended, Toast.LENGTH_SHORT)
                                .show();
                    }

                }
                // Emptied after the request is issued; the rows that the listener appends when the
                // reply comes are what get shown.
                list.clear();
                fragment_newest.setOnRefreshListener(new OnRefreshListener2<ListView>() {
                    @Override
                    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                    	// Pull-down: registers a fresh listener, asks again for page 1, then
                    	// empties list and resets PAGE so that the next load-more asks for page 2.
                    	manager = ThreadManager.getInstance(getActivity());
    					manager.addLatestThreadChangeListener(new ThreadManager.LatestThreadChangeListener() {
    						@Override
    						public void onLatestThreadChange(String ret, String msg) {
    							List<LatestThreadBean.LatestThread> latestPage = manager.getLatestThreadList();
    							list.addAll(latestPage);
    							// The refresh indicator is dismissed one second later by
    							// FinishRefresh, while the rows are shown at once.
    							new FinishRefresh().execute();
    							adapter.notifyDataSetChanged();
    						}
    						@Override
    						public void onFailure(HttpException error, String msg) {
    							fragment_newest.onRefreshComplete();
    						}
    					});
                    	if (HelperUtils.id != null) {
                        	if (HttpNet.isNetworkAvailable(getActivity())) {
                        		HttpRequestFactory.reqLatestThread(getActivity(), manager.getLatestThreadCallBack(), 
                        				Integer.parseInt(HelperUtils.id), LIMIT, 1, mImageSize);
                        	} else {
                        		Toast.makeText(getActivity(), string.loadSuspended, Toast.LENGTH_SHORT)
                        		.show();
                        	}
                        }
    					list.clear();
    					PAGE = 1;
                    }

                    @Override
                    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                        manager = ThreadManager.getInstance(getActivity());
                        manager.addLatestThreadChangeListener(new ThreadManager.LatestThreadChangeListener() {
                            @Override
                            public void onLatestThreadChange(String ret, String msg) {
                                List<LatestThreadBean.LatestThread> latestPage = manager.getLatestThreadList();
                                // An empty or null page means there is nothing more to load; the
                                // user sees a toast and the rows stay as they are.
                                if(latestPage!=null && latestPage.size()>0){
                                    list.addAll(latestPage);
                                    adapter.notifyDataSetChanged();
                                }else{
                                	Toast.makeText(getActivity(), string.no_data_lable,Toast.LENGTH_SHORT).show();
                                }
                                fragment_newest.onRefreshComplete();
                            }
                            @Override
                            public void onFailure(HttpException error, String msg) {
                                PAGE--;
                                fragment_newest.onRefreshComplete();
                            }
                        });
                        if (HelperUtils.id != null) {
                            if (HttpNet.isNetworkAvailable(getActivity())) {
                                HttpRequestFactory.reqLatestThread(getActivity(), manager.getLatestThreadCallBack(),
                                        Integer.parseInt(HelperUtils.id), LIMIT, ++PAGE, mImageSize);
                            } else {
                            	Toast.makeText(getActivity(), string.loadSuspended, Toast.LENGTH_SHORT)
                                .show();
                                // With no network there is no reply to end the refresh, so the
                                // refresh is ended here. PAGE has not been incremented at this
                                // point, because the increment sits inside the request call.
                                fragment_newest.onRefreshComplete();
                            }
                        }
                    }
                });
            }
            //最热
            if (num == 1) {
                // The hottest tab follows the newest tab's flow with hot-thread calls, but it
                // sends its requests without checking the network.
                manager = ThreadManager.getInstance(getActivity());
                manager.addHotThreadChangeListener(new ThreadManager.HotThreadChangeListener() {
                    @Override
                    public void onHotThreadChange(String ret, String msg) {
                        hotThreadList = manager.getHotThreadList();
                        hotList.addAll(hotThreadList);
                        LemeLog.printI(TAG, "====hotThreadList===" + hotThreadList.size());
                        // The adapter is replaced on each first-page reply and needs the host
                        // activity to be a GroupDetailsActivity, or the cast throws.
                        listAdapter = new GroupDetailAdapter(hotList, getActivity(), getActivity(), (GroupDetailsActivity) getActivity());
                        fragment_newest.setAdapter(listAdapter);
                        myloading.setVisibility(View.GONE);
                        mLoadingImg.clearAnimation();
                        // The sticky header is requested only after the hot list has arrived.
                        initNewLast();
                    }
                    @Override
                    public void onFailure(HttpException error, String msg) {
                        myloading.setVisibility(View.GONE);
                        mLoadingImg.clearAnimation();
                    }
                });
                if (HelperUtils.id != null) {
                    HttpRequestFactory.reqHotThread(getActivity(), manager.getHotThreadCallBack(), Integer.parseInt(HelperUtils.id), LIMIT, FIRSTPAGE);
                }
                hotList.clear();

                fragment_newest.setOnRefreshListener(new OnRefreshListener2<ListView>() {
                    @Override
                    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                    	manager = ThreadManager.getInstance(getActivity());
    					manager.addHotThreadChangeListener(new ThreadManager.HotThreadChangeListener() {
    						@Override
    						public void onHotThreadChange(String ret, String msg) {
    							List<HotThreadBean.HotThread> hotPage = manager.getHotThreadList();
    							hotList.addAll(hotPage);
    							new FinishRefresh().execute();
    							// Pull-down in the hot tab relies on listAdapter, which the first
    							// hot reply created.
    							listAdapter.notifyDataSetChanged();
    						}
    						@Override
    						public void onFailure(HttpException error, String msg) {
    							fragment_newest.onRefreshComplete();
    						}
    					});
                    	if (HelperUtils.id != null) {
                    		// Pull-down asks for page FIRSTPAGE, which is 1, the same page that
                    		// the newest tab asks for with a literal 1.
                    		HttpRequestFactory.reqHotThread(getActivity(), manager.getHotThreadCallBack(), Integer.parseInt(HelperUtils.id), LIMIT, FIRSTPAGE);
                        }
    					hotList.clear();
    					PAGE = 1;
                    }

                    @Override
                    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                        manager = ThreadManager.getInstance(getActivity());
                        manager.addHotThreadChangeListener(new ThreadManager.HotThreadChangeListener() {
                            @Override
                            public void onHotThreadChange(String ret, String msg) {
                                List<HotThreadBean.HotThread> hotPage = manager.getHotThreadList();
                                if(hotPage!=null && hotPage.size()>0){
                                    hotList.addAll(hotPage);
                                    listAdapter.notifyDataSetChanged();
                                }else{
                                    Toast.makeText(getActivity(), string.no_data_lable,Toast.LENGTH_SHORT).show();
                                }
                                fragment_newest.onRefreshComplete();
                            }
                            @Override
                            public void onFailure(HttpException error, String msg) {
                                // Sets the page counter back so that the failed page is asked for
                                // again on the next pull-up.
                                PAGE--;
                                fragment_newest.onRefreshComplete();
                            }
                        });
                        if (HelperUtils.id != null) {
                            HttpRequestFactory.reqHotThread(getActivity(), manager.getHotThreadCallBack(), Integer.parseInt(HelperUtils.id), LIMIT, ++PAGE);
                        }

                    }
                });
            }
        }
    }

    /**
     * Finds the sticky container and its pinned part inside the header, and hides that part until
     * rows arrive.
     */
    private void initView(View view) {
        top = (LinearLayout) view.findViewById(R.id.top);
        view_pinner = view.findViewById(R.id.view_pinner);
        view_pinner.setVisibility(View.GONE);
    }

    /**
     * Mode BOTH turns on both pull-down refresh and pull-up load-more; the scroll listener adds
     * load-more on reaching the end of the list and shows or hides the top button.
     */
    private void initPull() {
        fragment_newest.getLoadingLayoutProxy(true, false);
        fragment_newest.setMode(PullToRefreshBase.Mode.BOTH);
        fragment_newest.setOnScrollListener(new ScrollListener());
    }

    /**
     * Requests the group's sticky threads and, when they arrive, adds one clickable header row for
     * each of at most five of them.
     */
    private void initNewLast() {
        final ThreadManager manager = ThreadManager.getInstance(getActivity());
        manager.addStickThreadChangeListener(new ThreadManager.StickThreadChangeListener() {
            @Override
            public void onStickThreadChange(String ret, String msg) {
                threadList = manager.getThreadList();
                // With 1 to 5 sticky threads, each one gets a row; for example, 3 threads give 3
                // rows.
                if (threadList != null && !threadList.isEmpty() && threadList.size() > 0  && threadList.size() <= 5) {
                    for (int i = 0; i < threadList.size(); i++) {
                        View viewTop = View.inflate(getActivity(), R.layout.top_item, null);
                        TextView tv_top = (TextView) viewTop.findViewById(R.id.tv_top);
                        ImageView iv_top = (ImageView) viewTop.findViewById(R.id.iv_top);
                        // A thread with a null subject still adds a row, but that row has no text,
                        // icon or click action.
                        if (threadList.get(i).subject != null) {
                            tv_top.setText(threadList.get(i).subject);
                            iv_top.setBackgroundResource(drawable.top);
                            final String tid = threadList.get(i).tid;
                            viewTop.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // A tap opens the thread in ShowWebActivity, passing the
                                    // thread page type and the thread's tid.
                                    Intent intent = new Intent(getActivity(), ShowWebActivity.class);
                                    intent.putExtra("show_page", ShowWebActivity.PAGE_THREAD);
                                    intent.putExtra("view_thread_tid", tid);
                                    startActivity(intent);
                                }
                            });
                        }
                        view_pinner.setVisibility(View.VISIBLE);
                        top.addView(viewTop);
                    }
                } else if (threadList != null && !threadList.isEmpty()) {
                    for (int i = 0; i < 5; i++) {
                        View viewTop = View.inflate(getActivity(), R.layout.top_item, null);
                        TextView tv_top = (TextView) viewTop.findViewById(R.id.tv_top);
                        ImageView iv_top = (ImageView) viewTop.findViewById(R.id.iv_top);
                        if (threadList != null && !threadList.isEmpty()) {
                            if (threadList.get(i).subject != null) {
                                tv_top.setText(threadList.get(i).subject);
                                iv_top.setBackgroundResource(drawable.top);
                                final String tid = threadList.get(i).tid;
                                viewTop.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(getActivity(), ShowWebActivity.class);
                                        intent.putExtra("show_page", ShowWebActivity.PAGE_THREAD);
                                        intent.putExtra("view_thread_tid", tid);
                                        startActivity(intent);
                                    }
                                });
                            }
                        }
                        view_pinner.setVisibility(View.VISIBLE);
                        top.addView(viewTop);
                    }
                }
            }
            @Override
            public void onFailure(HttpException error, String msg) {
            }
        });
        // Without a group id no sticky request is sent, and the header stays hidden.
        if (HelperUtils.id != null) {
            HttpRequestFactory.reqStickThread(getActivity(), manager.getStickThreadCallBack(), Integer.parseInt(HelperUtils.id));
        }
    }

    /**
     * Shows the loading overlay and spins its image until the first reply or failure hides it.
     */
    private void initLoading() {
        myloading.setVisibility(View.VISIBLE);
        // One full turn from 0 to 359 degrees around the image centre every 1200 ms, repeated
        // until a first-page reply or failure calls clearAnimation.
        final RotateAnimation mRa = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mRa.setDuration(1200);
        mRa.setRepeatCount(Animation.INFINITE);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        mRa.setInterpolator(linearInterpolator);
        mLoadingImg.startAnimation(mRa);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports a page start only when the host's current page is this tab, so that a tab kept
        // alive off-screen does not report.
        if (mPageIndex == num) {
            DataReportUtil.getInstance(getActivity()).uploadPageStart(TAG);
            UmengReportUtil.getInstance(getActivity()).uploadPageStart(TAG);
        }
        // The newest adapter is refreshed on every resume, whichever tab this is.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Matches onResume, so that each reported start gets a matching end.
        if (mPageIndex == num) {
            DataReportUtil.getInstance(getActivity()).uploadPageEnd(TAG);
            UmengReportUtil.getInstance(getActivity()).uploadPageEnd(TAG);
        }
    }

    /**
     * Runs load-more when the list comes to rest at its last row, and shows the top button while
     * the list scrolls away from the top.
     */
    private class ScrollListener implements AbsListView.OnScrollListener{
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE){
                // Loading the next page starts only once scrolling stops with the last row
                // visible and no refresh is running; getCount includes the pinned header view, so
                // the last index is count minus one.
                if (view.getLastVisiblePosition() == (view.getCount() - 1) && !fragment_newest.isRefreshing()) {
                    if(num == 0){
                        // Load-more from scrolling asks for PAGE+1 like pull-up does, but
                        // onFailure leaves PAGE unchanged, so after a failure the next request
                        // skips a page.
                        manager = ThreadManager.getInstance(getActivity());
                        manager.addLatestThreadChangeListener(new ThreadManager.LatestThreadChangeListener() {
                            @Override
                            public void onLatestThreadChange(String ret, String msg) {
                                List<LatestThreadBean.LatestThread> latestPage = manager.getLatestThreadList();
                                if(latestPage!=null && latestPage.size()>0){
                                    list.addAll(latestPage);
                                    adapter.notifyDataSetChanged();
                                }else{
                                	Toast.makeText(getActivity(), string.no_data_lable,Toast.LENGTH_SHORT).show();
                                }
                            }
                            @Override
                            public void onFailure(HttpException error, String msg) {
                            }
                        });
                        // The network check is part of the condition here, so with no network the
                        // load-more is skipped without a toast.
                        if (HelperUtils.id != null && HttpNet.isNetworkAvailable(getActivity())) {
                            HttpRequestFactory.reqLatestThread(getActivity(), manager.getLatestThreadCallBack(),
                                    Integer.parseInt(HelperUtils.id), LIMIT, ++PAGE, mImageSize);
                        }
                    }
                    if(num == 1){
                        manager = ThreadManager.getInstance(getActivity());
                        manager.addHotThreadChangeListener(new ThreadManager.HotThreadChangeListener() {
    						@Override
    						public void onHotThreadChange(String ret, String msg) {
    							List<HotThreadBean.HotThread> hotPage = manager.getHotThreadList();
    							if(hotPage!=null && hotPage.size()>0){
    								hotList.addAll(hotPage);
    								listAdapter.notifyDataSetChanged();
    							}else{
    								Toast.makeText(getActivity(), string.no_data_lable,Toast.LENGTH_SHORT).show();
    							}
    						}
    						@Override
    						public void onFailure(HttpException error, String msg) {
    						}
    					});
                        if (HelperUtils.id != null) {
                            HttpRequestFactory.reqHotThread(getActivity(), manager.getHotThreadCallBack(), Integer.parseInt(HelperUtils.id), LIMIT, ++PAGE);
                        }
                    }
                }
                // Reaching the top while idle hides the top button; during a scroll it is shown
                // only once the first visible position is past 0.
                if (view.getFirstVisiblePosition() == 0){
                    fragment_ib_top.setVisibility(View.GONE);
                }
            }else{
                if(view.getFirstVisiblePosition()>0){
                    fragment_ib_top.setVisibility(View.VISIBLE);
                }
            }
        }
        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        }
    }

    // Delays the end of the pull-down refresh by one second
    private class FinishRefresh extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            try{
                // The sleep runs in the background so that the one-second delay does not block the
                // UI thread; an interrupt just ends the wait early.
                Thread.sleep(1000);
            }catch (InterruptedException e){
            }
            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
            // Runs on the UI thread after the delay, which is needed to change the view.
            fragment_newest.onRefreshComplete();
        }
    }

    @Override
    public void onClick(View view) {
        int fid = view.getId();
        if (fid == R.id.fragment_ib_top) {
            ListView listView = fragment_newest.getRefreshableView();
            if (!fragment_newest.isRefreshing()) {
                listView.smoothScrollToPosition(0);
            }
        }
    }

    /**
     * Called by the host to say which tab is current, so that onResume and onPause can check it
     * against num.
     */
    public void setPageIndex(int index) {
        mPageIndex = index;
    }

    /**
     * Reports a page start to both reporting utilities under the tab name at index, regardless of
     * mPageIndex.
     */
    public void onPageStart(int index) {
        DataReportUtil.getInstance(getActivity()).uploadPageStart(mFragmentsName[index]);
        UmengReportUtil.getInstance(getActivity()).uploadPageStart(mFragmentsName[index]);
    }

    /**
     * Counterpart of onPageStart; it should get the same index so that the start and end names
     * match.
     */
    public void onPageEnd(int index) {
        DataReportUtil.getInstance(getActivity()).uploadPageEnd(mFragmentsName[index]);
        UmengReportUtil.getInstance(getActivity()).uploadPageEnd(mFragmentsName[index]);
    }
}
