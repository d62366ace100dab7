/*
 * Shows the users the current account follows and turns a tap into a private chat. loadFriends
 * sends the screen's only request: once on create, with the loading state shown, and again on
 * every pull to refresh. SelectFriendCallback is given this activity and handles the reply; it can
 * tell the two cases apart through initialLoading and refreshing.
 */
package com.letv.bbs.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.letv.bbs.R;
import com.letv.bbs.adapter.SelectFriendAdapter;
import com.letv.bbs.base.BasePageReportActivity;
import com.letv.bbs.bean.UserFollowsBean;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.manager.DetectionManager;
import com.letv.bbs.report.PageCode;
import com.letv.bbs.widget.EmptyLayout;

/**
 * 选择好友: the users the signed-in user follows; picking one opens a private chat with them.
 */
public class SelectFriendActivity extends BasePageReportActivity implements View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {

    SelectFriendAdapter adapter;
    EmptyLayout emptyLayout;
    SwipeRefreshLayout refreshLayout;
    /**
     * Starts true, for the load made from onCreate.
     */
    boolean initialLoading = true;
    /**
     * Set by onRefresh before it asks again.
     */
    boolean refreshing;

    @Override
    public void initData() {
        pageTracker = PageCode.SelectFriendActivity;
    }

    @Override
    public void initView() {
        currentActivity = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_friend);
        ListView listView = (ListView) findViewById(R.id.listview);
        emptyLayout = (EmptyLayout) findViewById(R.id.layout_empty);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        adapter = new SelectFriendAdapter(this, R.layout.item_select_friend);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        emptyLayout.setLoadState(EmptyLayout.STATE_LOADING);
        loadFriends();
    }

    private void loadFriends() {
        // The arguments 1, 100 and an empty string go as they stand. There is no paging, so each
        // refresh repeats this same request.
        HttpRequestFactory.getMyFollows(this, DetectionManager.getInstance(this).request(UserFollowsBean.class,
                new SelectFriendCallback(this)), 1, 100, "");
    }

    @Override
    public void onRefresh() {
        refreshing = true;
        loadFriends();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is used directly as the adapter index; this holds while the list has no
        // header views.
        UserFollowsBean.UserFollows friend = (UserFollowsBean.UserFollows) adapter.getItem(position);
        ChatActivity.openChat(this, friend.uid);
        // The picker finishes, so back from the chat skips it and returns to the screen before it.
        finish();
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
