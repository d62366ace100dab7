/*
 * Shows the signed-in user's notices in a list that loads more pages when pulled up from the
 * bottom. onCreate sets up the views and adapter, then sends the request for page 1 through
 * HttpRequestFactory. It passes the callback of the shared NoticeDataManager, after registering a
 * NotificationListListener for this activity. Each pull from the end raises pageNum by one and
 * asks for the next page. Tapping a notice opens a thread, group, user space or URL screen, chosen
 * by the notice's objtype, with objid as the key.
 */
package com.letv.bbs.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.letv.bbs.R;
import com.letv.bbs.adapter.NoticeAdapter;
import com.letv.bbs.base.BasePageReportActivity;
import com.letv.bbs.bean.NoticeListBean;
import com.letv.bbs.bean.NoticeListBean.Notice;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.manager.NoticeDataManager;
import com.letv.bbs.report.PageCode;
import com.letv.bbs.utils.PreferencesUtil;

public class NotificationActivity extends BasePageReportActivity implements OnClickListener, OnItemClickListener, OnRefreshListener<ListView> {
    /**
     * Application context, not the activity itself; PreferencesUtil and NoticeAdapter are both
     * built from it.
     */
    private Context context;
    private ImageButton backButton;
    private TextView actionText;
    PullToRefreshListView listView;
    NoticeDataManager noticeManager;
    NoticeAdapter adapter;
    PreferencesUtil appUtils;
    Handler handler;
    /**
     * Number of the last page requested. It starts at FIRST_PAGE, rises by one on each pull-up and
     * is set back to 1 in onDestroy.
     */
    private int pageNum = FIRST_PAGE;

    /**
     * Kept as a string because getNoticeListByCategory takes the page size and page number as
     * strings.
     */
    private static final String PAGE_SIZE = "10";
    private static final int FIRST_PAGE = 1;
    static String TAG = "NotificationActivity";

    public NotificationActivity() {
        // The handler is made once per instance in the constructor; onDestroy clears its pending
        // messages and drops it.
        this.handler  = new NotificationHandler(this);
    }

    @Override
    public void initData() {
        // Hook from the base class; it tags this screen for page reporting.
        this.pageTracker = PageCode.NotificationActivity;
    }

    @Override
    public void initView() {
        // Hook from the base class; it records this activity as the current one.
        this.currentActivity = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_my_notification);
        this.context = this.getApplicationContext();
        this.appUtils = PreferencesUtil.getInstance(this.context);
        // Views and the adapter are set up before the first request is sent, so the list exists
        // before any response comes back.
        this.initViews();
        this.loadNotices();
    }

    private void initViews() {
        this.backButton = (ImageButton) this.findViewById(R.id.ib_notifi_back);
        this.actionText = (TextView) this.findViewById(R.id.tv_notifi_edit);
        this.listView = (PullToRefreshListView) this.findViewById(R.id.lv_notifi);
        this.setupListView();
        this.backButton.setOnClickListener(this);
        this.actionText.setOnClickListener(this);
        // The edit action gets a click listener but is hidden, so on this screen it can't be
        // tapped.
        this.actionText.setVisibility(View.GONE);
        this.listView.setOnItemClickListener(this);
    }

    /**
     * 设置上拉加载更多 添加listener和adapter
     */
    private void setupListView() {
        // Only pulling past the bottom starts a refresh here, so onRefresh always means "load the
        // next page"; there is no pull-down reload.
        this.listView.setMode(Mode.PULL_FROM_END);
        // The arguments (false, true) pick only the end (footer) loading layout, so only the
        // load-more labels change.
        ILoadingLayout endLabels = this.listView.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel(this.getString(R.string.load_more_pull_label));
        endLabels.setRefreshingLabel(this.getString(R.string.load_more_refreshing_label));
        endLabels.setReleaseLabel(this.getString(R.string.load_more_release_label));
        this.listView.setOnRefreshListener(this);
        this.adapter = new NoticeAdapter(this.context);
        this.listView.setAdapter(this.adapter);
    }

    private void loadNotices() {
        // The manager is a shared instance, so this activity's listener is set on it before each
        // request; the request itself only receives listCallBack().
        this.noticeManager = NoticeDataManager.getInstance(this);
        this.noticeManager.setListListener(new NotificationListListener(this));
        // The first load always asks for page 1 (pageNum starts at FIRST_PAGE), with null as the
        // category argument and PAGE_SIZE "10".
        HttpRequestFactory.getNoticeListByCategory(this, this.noticeManager.listCallBack(), null, PAGE_SIZE, String.valueOf(this.pageNum));
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // The count goes up before the request, so the first pull asks for page 2, the next for
        // page 3, and so on.
        this.pageNum++;
        HttpRequestFactory.getNoticeListByCategory(this, this.noticeManager.listCallBack(), null, PAGE_SIZE, String.valueOf(this.pageNum));
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        Notice item = null;
        // The clicked position is one higher than the adapter index, so position 1 reads adapter
        // item 0.
        Object some = this.adapter.getItem(position - 1);
        if(some instanceof NoticeListBean.Notice) {
            item = (NoticeListBean.Notice)some;
        }

        // A notice opens a screen only when both its objtype and objid are set.
        if((item.objtype != null)&&(item.objid != null)) {
            //String.equals不能用==判断
            if(TextUtils.equals(item.objtype, "thread")) {
                final Intent intent;
                intent = new Intent(this, ShowWebActivity.class);
                intent.putExtra("show_page", ShowWebActivity.PAGE_THREAD);
                intent.putExtra("view_thread_tid", item.objid);
                this.startActivity(intent);
            } else if(TextUtils.equals(item.objtype, "group")) {
                final Intent intent;
                intent = new Intent(this, GroupSecondActivity.class);
                intent.putExtra("id", item.objid);
                this.startActivity(intent);
            } else if(TextUtils.equals(item.objtype, "user")) {
                final Intent intent;
                intent = new Intent(this, ShowWebActivity.class);
                intent.putExtra("show_page", ShowWebActivity.PAGE_SPACE);
                intent.putExtra("space_uid", item.objid);
                this.startActivity(intent);
            } else if(TextUtils.equals(item.objtype, "url")) {
                final Intent intent;
                intent = new Intent(this, ShowWebActivity.class);
                intent.putExtra("show_page", ShowWebActivity.PAGE_URL);
                intent.putExtra("url", item.objid);
                this.startActivity(intent);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            // Only the back button is handled; it closes the screen.
            case R.id.ib_notifi_back:
                this.finish();
            default:
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // pageNum goes back to 1 when the screen is destroyed.
        this.pageNum = 1;
        // Passing null removes every pending callback and message on this handler.
        this.handler.removeCallbacksAndMessages(null);
        this.handler = null;
    }
}
