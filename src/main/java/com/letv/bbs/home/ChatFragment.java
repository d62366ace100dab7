/*
 * Shows the private-message chat list in a pull-to-refresh list and keeps it current by polling
 * every 30 seconds through ChatHandler. loadData registers a ChatDataCallback with the shared
 * LeLiaoManager and sends the first request. Every later request (pull, poll, account switch in
 * onResume) reuses that manager, so loadData must run before any of them. Results reach
 * ChatDataCallback, which either caches them while the fragment is hidden or calls showList. The
 * flags autoRefresh, pullRefreshing, userChanged and hasCachedList are shared with the helper
 * classes and decide in updateList whether old rows are cleared.
 */
package com.letv.bbs.home;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.letv.bbs.R;
import com.letv.bbs.account.AccountHelper;
import com.letv.bbs.activity.HomePageActivity;
import com.letv.bbs.adapter.ChatListAdapter;
import com.letv.bbs.base.BaseTitleFragment;
import com.letv.bbs.bean.LeLiaoListBean;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.manager.LeLiaoManager;
import com.letv.bbs.report.PageCode;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.widget.CommonTitleView;
import com.letv.bbs.widget.EmptyLayout;

import java.util.List;

public class ChatFragment extends BaseTitleFragment implements PullToRefreshBase.OnRefreshListener2<ListView>{

    private static final String TAG = "ChatFragment";
    static final int MSG_REFRESH = 1;
    /**
     * 30 000 ms between polls, used both by ChatHandler and by the lifecycle methods that restart
     * the timer.
     */
    static final int REFRESH_INTERVAL_MS = 30 * 1000;
    static final int PAGE_SIZE = 20;
    /**
     * Static and never advanced here, so every request asks for page 1 with PAGE_SIZE 20 items.
     */
    static int pageIndex = 1;
    HomePageActivity activity;
    PullToRefreshListView listView;
    private TextView emptyView;
    ChatListAdapter adapter;
    LeLiaoManager chatManager;
    /**
     * ChatHandler holds this fragment and re-posts MSG_REFRESH to itself to keep polling.
     */
    Handler handler = new ChatHandler(this);
    private boolean initialLoading = false;
    boolean autoRefresh = false;
    private boolean pullRefreshing = false;
    private String userId;
    /**
     * Set when onResume sees a different user id; updateList clears it once a list has been shown.
     */
    boolean userChanged = false;
    /**
     * True while a list received during hiding waits unshown in messages; every shown list resets
     * it in updateList.
     */
    boolean hasCachedList = false;
    List<LeLiaoListBean.LeLiaoListItem> messages;
    TextView badgeView;
    private View rootView;

    @Override
    protected View createContentView(LayoutInflater inflater) {
        // The id captured here is what onResume compares against to detect an account switch.
        userId = AccountHelper.getInstance(context).getUserId();
        rootView = inflater.inflate(R.layout.fragment_chat_layout,null);
        return rootView;
    }

    @Override
    protected void initViews() {
        activity = (HomePageActivity)getActivity();
        titleView.setVisibility(View.GONE);
        titleView.setTitleMode(CommonTitleView.MODE_RIGHT);
        titleView.setLeftRightContent(-1, -1, R.drawable.we_talk_notice, -1);
        titleView.setTitle(R.string.message_talk);
        listView = (PullToRefreshListView) rootView.findViewById(R.id.lv_chat_list);
        emptyView = (TextView)rootView.findViewById(R.id.listview_item_empty);
        adapter = new ChatListAdapter(context, R.layout.chat_item_layout);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ChatItemClickListener(this));
        titleView.getRightView().setOnClickListener(new ChatTitleClickListener(this));
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // Set a listener to be invoked when the list should be refreshed.
        listView.setOnRefreshListener(this);
    }

    @Override
    protected void loadData() {
        emptyLayout.setLoadState(EmptyLayout.STATE_LOADING);
        chatManager = LeLiaoManager.getInstance(context);
        chatManager.setListener(new ChatDataCallback(this));
        initialLoading = true;
        HttpRequestFactory.getPmList(context , chatManager.createCallback(), pageIndex, PAGE_SIZE);
    }

    /**
     * Fills the list, hides the empty layout and stops the pull-to-refresh spinner.
     */
    void showList(List<LeLiaoListBean.LeLiaoListItem> result) {
        updateList(result);
        emptyLayout.setLoadState(EmptyLayout.STATE_HIDDEN);
        listView.onRefreshComplete();
    }

    /**
     * Clears the adapter for a user switch, or for a poll or pull result that has items, then
     * appends; a result with neither flag is appended after the existing rows. An empty result
     * shows the empty view only on initial load or user switch, and leaves autoRefresh and
     * pullRefreshing set, so the next non-empty result still replaces the rows. Example: a poll
     * returns 5 items with autoRefresh true, so the adapter is cleared, the 5 items are appended
     * and both flags become false.
     */
    private void updateList(List<LeLiaoListBean.LeLiaoListItem> result) {
        if (userChanged) {
            adapter.clear();
        }
        if (result.isEmpty()) {
            if (initialLoading || userChanged) {
                emptyView.setVisibility(View.VISIBLE);
            }
        } else {
            if (emptyView.getVisibility() == View.VISIBLE) {
                emptyView.setVisibility(View.GONE);
            }
            if (autoRefresh || pullRefreshing){
                adapter.clear();
                autoRefresh = false;
                pullRefreshing = false;
            }
            adapter.appendAll(result);
        }
        if (userChanged) {
            userChanged = false;
        }
        // A shown list supersedes any cached one, so the next poll requests fresh data instead of
        // reshowing messages.
        hasCachedList = false;
    }

    @Override
    public void initView() {
        pageTracker = PageCode.ChatFragment;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Removing pending messages first keeps a single poll scheduled however often onResume
        // runs.
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessageDelayed(MSG_REFRESH,
                REFRESH_INTERVAL_MS);

        String uid = AccountHelper.getInstance(context).getUserId();
        // TextUtils.equals treats two nulls as equal, so staying signed out triggers no reload.
        if (!TextUtils.equals(uid, userId)) {
            LemeLog.printD(TAG, "onResume--> userId: " + uid + "  mUserId: " + userId) ;
            HttpRequestFactory.getPmList(context , chatManager.createCallback(), pageIndex, PAGE_SIZE);
            userId = uid;
            // The flag is set right after the request, so updateList clears the previous user's
            // rows when this response is shown.
            userChanged = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When shown, any spinner left running is stopped; when hidden, pending polls are
        // cancelled. In both cases one poll is rescheduled, so polling goes on while hidden and
        // ChatDataCallback caches the results.
        if (!hidden) {
            listView.onRefreshComplete();
        } else {
            handler.removeCallbacksAndMessages(null);
        }
        handler.sendEmptyMessageDelayed(MSG_REFRESH,
                REFRESH_INTERVAL_MS);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The handler is nulled after clearing so no further MSG_REFRESH can be queued through it.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        HttpRequestFactory.getPmList(context , chatManager.createCallback(), pageIndex, PAGE_SIZE);
        // pullRefreshing tells updateList to replace the rows with this response instead of
        // appending to them.
        pullRefreshing = true;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
    }

    /**
     * Returns true as soon as this app's process is listed with any importance other than
     * foreground; if the process is not in the list, false is returned.
     */
    static boolean isAppInBackground(Context context) {
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppsInfo = am
                .getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appInfo : runningAppsInfo) {
            if (appInfo.processName.equals(context.getPackageName())
                    && appInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }
}
