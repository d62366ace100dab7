/*
 * Fragment that shows popular topic tags in a list header above a paged list of the user's
 * subscribed tags, with pull-to-refresh and load-more at the end of the list. onCancel fetches the
 * hot tags, which TopicTagsCallback passes to showTopicTags, and a page of subscriptions, which
 * UserTagsCallback appends to tagAdapter. loadTags drives paging through currentPage, and
 * refreshing tells the callback to clear the adapter first. TopicHandler runs delayed messages:
 * MSG_RELOAD_MY_TOPIC reloads subscriptions while none are held, and MSG_OPEN_RECOMMENDATION opens
 * the recommendation screen. Lifecycle and visibility callbacks schedule or cancel the reload and
 * keep showing up to date, and showing gates the recommendation prompt.
 */
package com.letv.bbs.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.letv.bbs.ResourceIds;
import com.letv.bbs.account.AccountHelper;
import com.letv.bbs.activity.AllAttentionAcitivity;
import com.letv.bbs.activity.TopicHomeActivity;
import com.letv.bbs.activity.TopicRecommendationActivity;
import com.letv.bbs.adapter.TopicTagAdapter;
import com.letv.bbs.base.BaseLoadFragment;
import com.letv.bbs.bean.TopicTagsBean;
import com.letv.bbs.bean.UserTagsBean;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.manager.DetectionManager;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.report.PageCode;
import com.letv.bbs.utils.DensityUtils;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.widget.FlowLayout;
import com.letv.bbs.widget.FlowLayoutParams;
import com.letv.bbs.widget.TagTextView;

import java.util.ArrayList;
import java.util.List;

public class TopicFragment extends BaseLoadFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener, ParentHiddenChangeListener {
    private static final String HOT_TYPE = "hot";
    /**
     * Message codes dispatched by TopicHandler; both are sent with a REFRESH_DELAY_MS delay.
     */
    static final int MSG_OPEN_RECOMMENDATION = 50;
    static final int MSG_RELOAD_MY_TOPIC = 49;
    private static final int PAGE_SIZE = 10;
    /**
     * FIRST_PAGE is also the resultCode that onActivityResult expects; 1 is the value of
     * Activity.RESULT_FIRST_USER.
     */
    static final int FIRST_PAGE = 1;
    static final int REFRESH_DELAY_MS = 500;
    /**
     * All three startActivityForResult calls share this code, so a result of 1 from any of those
     * screens triggers a refresh.
     */
    private static final int REQUEST_CODE = 497;
    private static final String SUBSCRIPTION_TYPE = "subscription";
    private static final String TAG = "TopicFragment";
    /**
     * Created on first use in onCancel; until then loadTags skips the subscription request.
     */
    private DetectionManager dataManager;
    Handler handler = new TopicHandler(this);
    private View headerView;
    private LayoutInflater inflater;
    /**
     * Passed unchanged to the hot tag request; nothing in this class assigns it.
     */
    private String keyword = "";
    /**
     * Set once onCancel has requested data; while it is false, onResume schedules a delayed
     * reload.
     */
    private boolean loaded;
    private ListView listView;
    PlazaFragment parentCallback;
    /**
     * Set by onRefresh; UserTagsCallback then clears the adapter, stops the spinner and resets it.
     */
    boolean refreshing;
    SwipeRefreshLayout refreshLayout;
    /**
     * True after a load or reload and false while paused or hidden; UserTagsCallback needs it true
     * to schedule the recommendation screen and clears it when it does.
     */
    boolean showing;
    private TextView allAttentionView;
    /**
     * One-based page of subscribed tags. loadTags(true) increments it before requesting, and
     * UserTagsCallback.onFailure decrements it again.
     */
    int currentPage = FIRST_PAGE;
    /**
     * Holds the latest non-empty page of subscriptions; reloadMyTopic only requests again while it
     * is empty.
     */
    List<UserTagsBean.UserTags> userTags = new ArrayList<>();
    private RequestCallBackAdapter<TopicTagsBean> topicTagsCallback = new TopicTagsCallback(this);
    private RequestCallBackAdapter<UserTagsBean> userTagsCallback = new UserTagsCallback(this);
    private FlowLayout tagLayout;
    TopicTagAdapter tagAdapter;

    public static TopicFragment newInstance() {
        return new TopicFragment();
    }

    @Override
    public void initView() {
        // Registers this screen's page code for page tracking.
        this.pageTracker = PageCode.TopicFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The parent must be a PlazaFragment or the cast fails; onViewClick, setUserVisibleHint
        // and UserTagsCallback all use parentCallback.
        this.parentCallback = (PlazaFragment) getParentFragment();
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    protected View createContentView(LayoutInflater layoutInflater) {
        // The header is inflated here because onViewClick looks up the tag container and the
        // all_attention view inside it, so this must run first.
        this.headerView = layoutInflater.inflate(ResourceIds.layout.topic_header, null);
        return layoutInflater.inflate(ResourceIds.layout.fragment_topic, null);
    }

    @Override
    public void onViewClick(View view) {
        this.refreshLayout = (SwipeRefreshLayout) view.findViewById(ResourceIds.id.refresh_layout);
        this.listView = (ListView) view.findViewById(ResourceIds.id.list);
        this.tagLayout = (FlowLayout) this.headerView.findViewById(ResourceIds.id.tag_container);
        this.allAttentionView = (TextView) this.headerView.findViewById(ResourceIds.id.all_attention);
        // The header is added before setAdapter; on older platform versions ListView rejects
        // headers added after an adapter. Passing false makes the header unselectable, but it
        // still takes list position 0.
        this.listView.addHeaderView(this.headerView, null, false);
        this.tagAdapter = new TopicTagAdapter(this.context, ResourceIds.layout.topic_list_item);
        this.listView.setAdapter(this.tagAdapter);
        this.refreshLayout.setOnRefreshListener(this);
        this.allAttentionView.setOnClickListener(this);
        this.listView.setOnItemClickListener(this);
        // Registers for parent hidden-state changes; setUserVisibleHint adds or removes this
        // registration again as visibility changes.
        this.parentCallback.addHiddenListener(this);
        this.listView.setOnScrollListener(this);
    }

    @Override
    public void onCancel() {
        // The manager is fetched only once, so a later onCancel reuses it.
        if (this.dataManager == null) {
            this.dataManager = DetectionManager.getInstance(this.context);
        }
        // Hot tags are always fetched as page 1 with 10 items of type "hot"; showTopicTags
        // displays at most six of them.
        HttpRequestFactory.getTopicTags(this.context, this.dataManager.request(TopicTagsBean.class, this.topicTagsCallback), this.keyword, PAGE_SIZE, FIRST_PAGE, HOT_TYPE);
        this.loaded = true;
        this.showing = true;
        // false re-requests currentPage without advancing it.
        loadTags(false);
    }

    /**
     * With z true the next page is requested, e.g. currentPage 2 becomes 3; with z false the
     * current page is requested again, which after onRefresh is page 1.
     */
    public void loadTags(boolean z) {
        if (z) {
            this.currentPage++;
        }
        // subscribed tags are only requested for a logged-in user
        if (AccountHelper.getInstance(this.context).isLoggedIn() && this.dataManager != null) {
            HttpRequestFactory.getUserTags(this.context, this.dataManager.request(UserTagsBean.class, this.userTagsCallback), SUBSCRIPTION_TYPE, this.currentPage, PAGE_SIZE);
        }
    }

    void showTopicTags(List<TopicTagsBean.TopicTags> list) {
        // A null or empty list leaves the existing tag views as they are.
        if (list != null && list.size() != 0) {
            this.tagLayout.removeAllViews();
            // One params object is shared by every tag.
            FlowLayoutParams flowLayoutParams = new FlowLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // 11 dp right and bottom margins, converted to pixels for this screen's density.
            flowLayoutParams.rightMargin = DensityUtils.dip2px(this.context, 11.0f);
            flowLayoutParams.bottomMargin = DensityUtils.dip2px(this.context, 11.0f);
            // at most six tags are shown, the first two highlighted
            for (int i = 0; i < (list.size() > 6 ? 6 : list.size()); i++) {
                TopicTagsBean.TopicTags topicTags = list.get(i);
                TagTextView tagTextView = (TagTextView) this.inflater.inflate(ResourceIds.layout.live_tips, null);
                tagTextView.setText(topicTags.name);
                if (i < 2) {
                    tagTextView.setSelected(true);
                    tagTextView.setTagVisible(true);
                }
                this.tagLayout.addView(tagTextView, flowLayoutParams);
                // Each tag gets its own listener that captures that tag's data.
                tagTextView.setOnClickListener(new TopicTagClickListener(this, topicTags));
            }
        }
    }

    @Override
    public void onRefresh() {
        // Paging restarts at page 1, and refreshing makes the callback replace the list contents
        // instead of appending to them.
        this.currentPage = FIRST_PAGE;
        this.refreshing = true;
        loadTags(false);
    }

    public void loadMore() {
        // No next page is requested while the refresh spinner is showing.
        if (!this.refreshLayout.isRefreshing()) {
            loadTags(true);
        }
    }

    @Override
    public void onClick(View view) {
        // Only allAttentionView is registered with this listener, so other ids are ignored.
        if (view.getId() == this.allAttentionView.getId()) {
            Intent intent = new Intent(this.context, AllAttentionAcitivity.class);
            intent.putExtra("squaretopic", "squaretopic");
            startActivityForResult(intent, REQUEST_CODE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // position 0 is the header view
        if (i > 0) {
            // Adapter items are offset by the header, e.g. list position 3 maps to adapter item 2.
            startPage(((UserTagsBean.UserTags) this.tagAdapter.getItem(i - 1)).tagid);
        }
    }

    /**
     * Shared by list item clicks and TopicTagClickListener; the tag id goes to TopicHomeActivity
     * under "tagid".
     */
    void startPage(String str) {
        Intent intent = new Intent(this.context, TopicHomeActivity.class);
        intent.putExtra("tagid", str);
        startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Called by TopicHandler when MSG_OPEN_RECOMMENDATION fires.
     */
    final void openRecommendation() {
        Intent intent = new Intent(this.context, TopicRecommendationActivity.class);
        intent.putExtra("subscription", "toppage");
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        LemeLog.printD("TopicFragment", "onActivityResult--> requestCode : " + requestCode + "   resultCode: " + resultCode);
        // Example: a screen started with 497 that returns result 1 refreshes the list; any other
        // result, such as RESULT_OK (-1), does not.
        if (resultCode == FIRST_PAGE && requestCode == REQUEST_CODE) {
            this.refreshLayout.setRefreshing(true);
            // The spinner shows at once, and RefreshRunnable calls onRefresh 500 ms later.
            this.refreshLayout.postDelayed(new RefreshRunnable(this), 500L);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Until onCancel has run, each resume schedules a delayed reload attempt.
        if (!this.loaded) {
            this.handler.sendEmptyMessageDelayed(MSG_RELOAD_MY_TOPIC, REFRESH_DELAY_MS);
        }
    }

    /**
     * Runs from MSG_RELOAD_MY_TOPIC. It requests the current page only while no subscriptions are
     * held, and marks the fragment as showing so that an empty first page can open
     * recommendations.
     */
    final void reloadMyTopic() {
        LemeLog.printD("TopicFragment", "reLoadMyTopic-->" + this.userTags.isEmpty());
        if (this.userTags == null || this.userTags.isEmpty()) {
            loadTags(false);
            this.showing = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        this.showing = false;
        // A pending reload is dropped so it cannot fire while paused.
        this.handler.removeMessages(MSG_RELOAD_MY_TOPIC);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.handler != null) {
            // Removes every pending message, including MSG_OPEN_RECOMMENDATION, before the handler
            // is released; the null check in onHiddenChanged depends on this.
            this.handler.removeCallbacksAndMessages(null);
            this.handler = null;
        }
    }

    @Override
    public void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
        // Acts only while resumed. Becoming visible re-registers and schedules a reload; becoming
        // invisible unregisters, clears showing and drops any pending reload.
        if (isResumed()) {
            if (z) {
                this.parentCallback.addHiddenListener(this);
                this.handler.sendEmptyMessageDelayed(MSG_RELOAD_MY_TOPIC, REFRESH_DELAY_MS);
            } else {
                this.parentCallback.removeHiddenListener(this);
                // z is false in this branch, so showing becomes false.
                this.showing = z;
                this.handler.removeMessages(MSG_RELOAD_MY_TOPIC);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean z) {
        super.onHiddenChanged(z);
        if (this.handler != null) {
            // Clears all pending messages, including a scheduled recommendation, before anything
            // new is scheduled.
            this.handler.removeCallbacksAndMessages(null);
            if (!z) {
                this.handler.sendEmptyMessageDelayed(MSG_RELOAD_MY_TOPIC, REFRESH_DELAY_MS);
            } else {
                this.showing = false;
            }
            LemeLog.printD("TopicFragment", "onHiddenChanged--> mIsShow : " + this.showing);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
        // State 0 is SCROLL_STATE_IDLE. The count includes the header, e.g. header plus 10 items
        // gives count 11, so the last visible position must be 10.
        if (i == 0 && absListView.getLastVisiblePosition() == absListView.getCount() - 1) {
            loadMore();
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
