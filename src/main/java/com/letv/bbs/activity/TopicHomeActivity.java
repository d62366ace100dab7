/*
 * Shows one forum topic's header (icon, title, counts, tag chips and cover) above a paged list of
 * its threads, loading both from the network with the topic id from the launching Intent. onCreate
 * wires the views and then issues the header request and the first page request; the results come
 * back through callback objects built with this activity, which call bindTopicShow and the
 * package-private fields and methods. A subscription toggle, a post button whose result bumps the
 * discussion count, and a share action act on the loaded topic and do nothing until it arrives.
 * The app bar's collapse offset drives the toolbar title fade, pull-to-refresh and the create
 * button.
 */
package com.letv.bbs.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.graphics.Palette;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.adapter.OnTopicItemClickListener;
import com.letv.bbs.adapter.TopicHomeAdapter;
import com.letv.bbs.base.BaseActivity;
import com.letv.bbs.bean.CommonBean;
import com.letv.bbs.bean.TopicShowBean;
import com.letv.bbs.bean.TopicThreadsBean;
import com.letv.bbs.bitmap.BitmapHelper;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.manager.DetectionManager;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.report.PageCode;
import com.letv.bbs.report.ReportDispatcher;
import com.letv.bbs.utils.DensityUtils;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.utils.LoginChecker;
import com.letv.bbs.utils.ShareUtil;
import com.letv.bbs.widget.EmptyLayout;
import com.letv.bbs.widget.FlowLayout;
import com.letv.bbs.widget.FlowLayoutParams;

/**
 * 话题首页
 */
public class TopicHomeActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener,
        SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, OnTopicItemClickListener {
    private static final String TAG = "TopicHomeActivity";
    /**
     * Request code for TopicCreateActivity; onActivityResult reacts only to this code paired with
     * RESULT_OK.
     */
    private static final int REQUEST_CREATE_TOPIC = 402;
    /**
     * Result code set in finish when the subscription state differs from the one the topic loaded
     * with.
     */
    private static final int RESULT_CHANGED = 0x1;

    /**
     * Obtained lazily in loadTopicShow, which onCreate calls before any other request, so later
     * request methods can use it without a null check.
     */
    private DetectionManager requestManager;

    private static final int PAGE_SIZE = 10;

    private ImageButton createTopicButton;
    private TextView subscriptionsView;
    private TextView discussionsView;

    /**
     * Package-private fields like these can be read and changed by the callback and listener
     * classes in this package that receive this activity.
     */
    TextView subscribeButton;
    boolean subscribed;
    /**
     * Subscription state from the server at bind time; finish compares it with subscribed to
     * decide whether to report a change.
     */
    private boolean initialSubscribed;
    /**
     * 订阅总数
     **/
    private int subscriptionCount;
    /**
     * 讨论总数
     */
    private int discussionCount;
    private TopicShowBean.TopicShow topicShow;

    private ImageView iconView;
    private TextView titleView;
    private TextView postButton;
    private FlowLayout tagLayout;
    private ImageView backButton;
    private TextView toolbarTitle;
    private ImageView shareButton;
    private Toolbar toolbar;
    private AppBarLayout appBarLayout;

    ImageView coverImage;
    Bitmap coverBitmap;

    RecyclerView recyclerView;
    CollapsingToolbarLayout collapsingToolbar;
    SwipeRefreshLayout refreshLayout;
    private LinearLayoutManager layoutManager;
    TopicHomeAdapter adapter;
    EmptyLayout emptyLayout;

    /**
     * Replaced in onCreate by the "tagid" Intent extra, which is null when the extra is absent.
     */
    private String tagId = "1";

    private String defaultType = "1";
    /**
     * 1-based page number sent with each thread request; onRefresh resets it and load-more
     * increments it first.
     */
    int currentPage = 1;

    /**
     * Each callback is built once with this activity and reused for every request of its kind.
     */
    private RequestCallBackAdapter<CommonBean> subscribeCallback = new TopicFollowCallback(this);

    private RequestCallBackAdapter<CommonBean> unsubscribeCallback = new TopicUnfollowCallback(this);

    private RequestCallBackAdapter<TopicShowBean> topicShowCallback = new TopicShowCallback(this);

    private RequestCallBackAdapter<TopicThreadsBean> threadsCallback = new TopicThreadsCallback(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_home);
        tagId = getIntent().getStringExtra("tagid");

        setupViews();

        // Runs after setupViews because the callbacks write into the views found there.
        loadTopicShow();
    }

    @Override
    public void initView() {
        currentActivity = this;
    }

    /**
     * 初始化控件
     */
    private void setupViews() {

        recyclerView = (RecyclerView) findViewById(R.id.topic_home_recycler_view);
        appBarLayout = (AppBarLayout) findViewById(R.id.topic_home_app_bar);
        collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.topic_home_collapsing_toolbar);
        coverImage = (ImageView) findViewById(R.id.topic_home_cover);
        iconView = (ImageView) findViewById(R.id.topic_home_icon);
        titleView = (TextView) findViewById(R.id.topic_home_title);

        discussionsView = (TextView) findViewById(R.id.topic_home_discussions);
        subscriptionsView = (TextView) findViewById(R.id.topic_home_subscriptions);
        subscribeButton = (TextView) findViewById(R.id.topic_home_follow);
        postButton = (TextView) findViewById(R.id.topic_home_post);
        tagLayout = (FlowLayout) findViewById(R.id.topic_home_tag_layout);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        backButton = (ImageView) findViewById(R.id.topic_home_back);
        toolbarTitle = (TextView) findViewById(R.id.topic_home_toolbar_title);
        shareButton = (ImageView) findViewById(R.id.topic_home_share);

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        emptyLayout = (EmptyLayout) findViewById(R.id.empty_layout);
        createTopicButton = (ImageButton) findViewById(R.id.topic_home_create_topic);

        layoutManager = new LinearLayoutManager(appContext);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new TopicHomeAdapter(appContext);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(this);

        backButton.setOnClickListener(this);
        // Scroll events go to TopicScrollListener, which gets this activity and so can reach
        // isScrolledToBottom and loadTopicThreads.
        recyclerView.addOnScrollListener(new TopicScrollListener(this));
        appBarLayout.addOnOffsetChangedListener(this);
        postButton.setOnClickListener(this);
        subscribeButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);

        // A white scrim covers the cover image once the toolbar collapses, behind the fading
        // toolbar title.
        collapsingToolbar.setContentScrimColor(getResources().getColor(R.color.white));
        collapsingToolbar.setStatusBarScrimColor(getResources().getColor(R.color.white));

        refreshLayout.setOnRefreshListener(this);
        createTopicButton.setOnClickListener(this);
    }

    @Override
    public void initData() {
        pageTracker = PageCode.TopicHomeActivity;
    }

    /**
     * 判断RecyclerView是否滚动到底部了， 即最后一个Item对用到界面
     *
     * @param recyclerView 要判断的RecyclerView
     * @return true：到底了 / false：还没有
     */
    protected boolean isScrolledToBottom(RecyclerView recyclerView) {
        // The list is at the bottom when the visible height plus the scrolled distance reaches the
        // total content height, e.g. extent 800 plus offset 1200 against range 2000 gives true; a
        // null view gives false.
        if (recyclerView != null) {
            //适用于所有的RecyclerView.
            return recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                    >= recyclerView.computeVerticalScrollRange();
        }
        return false;
    }

    /**
     * 加载话题显示
     */
    private void loadTopicShow() {
        if (requestManager == null) {
            requestManager = DetectionManager.getInstance(appContext);
        }
        HttpRequestFactory.showTopicTag(appContext, requestManager.request(TopicShowBean.class,
                topicShowCallback), tagId);

        // The first page of threads is requested right after the header request, without waiting
        // for it.
        loadTopicThreads(false);
    }

    /**
     * 加载话题主题帖列表
     */
    void loadTopicThreads(boolean isLoadMore) {
        // For load-more the page advances before the request, e.g. page 1 becomes 2 and the
        // request asks for items 11 to 20 with PAGE_SIZE 10.
        if (isLoadMore) {
            currentPage++;
        }
        LemeLog.printD(TAG, "loadTopicThreads--> mCurrentPage : " + currentPage);
        HttpRequestFactory.getTopicThreads(appContext, requestManager.request(TopicThreadsBean.class,
                threadsCallback), tagId, PAGE_SIZE, currentPage);
    }

    /**
     * Subscribe.
     *
     * @param id the id
     */
    private void subscribe(String id) {
        // Null or empty ids send no request, so the button click does nothing.
        if (id == null || "".equals(id)) {
            return;
        }
        HttpRequestFactory.subscribeTopicTag(appContext,
                requestManager.request(CommonBean.class, subscribeCallback), id);
    }

    /**
     * Unsubscribe.
     *
     * @param id the id
     */
    private void unsubscribe(String id) {
        if (id == null || "".equals(id)) {
            return;
        }
        HttpRequestFactory.unsubscribeTopicTag(appContext,
                requestManager.request(CommonBean.class, unsubscribeCallback), id);
    }

    /**
     * 添加讨论数
     */
    private void addDiscussions(int n) {
        // The label shows the new total and then the running count is updated; both start at zero,
        // e.g. count 5 with n 1 shows 6.
        discussionsView.setText(getString(R.string.topic_home_discussions, String.valueOf(discussionCount + n)));
        discussionCount += n;
    }

    /**
     * 添加订阅数
     */
    void addSubscriptions(int n) {
        subscriptionsView.setText(getString(R.string.topic_home_subt_person_n, String.valueOf
                (subscriptionCount + n)));
        subscriptionCount += n;
    }

    /**
     * 绑定话题显示
     */
    void bindTopicShow(TopicShowBean.TopicShow topicShow) {
        if (topicShow != null) {
            this.topicShow = topicShow;
            // Both flags start from the server value; later toggles change only subscribed.
            initialSubscribed = topicShow.subscribed;
            subscribed = topicShow.subscribed;
            subscribeButton.setText(subscribed ? getResources().getText(R.string.topic_home_followed) :
                    getResources().getText(R.string.topic_home_follow));
            BitmapHelper.displayWithTagCheck(appContext, topicShow.icon, iconView);

            titleView.setText(String.format(appContext.getString(R.string.topic_home_title), topicShow.name));
            toolbarTitle.setText(String.format(appContext.getString(R.string.topic_home_title), topicShow.name));

            // The server totals are added to the running counts, which start at zero for a freshly
            // created activity.
            addDiscussions(topicShow.discussions);
            addSubscriptions(topicShow.subscriptions);

            //子控件的外边距通过代码中的layoutParams设置
            tagLayout.removeAllViews();
            // A single params object with 6dp right and bottom margins is shared by every tag chip
            // added below.
            FlowLayoutParams params = new FlowLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams
                    .WRAP_CONTENT);
            params.setMargins(0, 0, DensityUtils.dip2px(appContext, 6.0f), DensityUtils.dip2px(appContext, 6.0f));

            // A null or empty tag list leaves the tag area empty after the removeAllViews above.
            if (topicShow.taglist != null && topicShow.taglist.size() != 0) {
                /**设置话题TAG 分类*/
                for (int i = 0; i < topicShow.taglist.size(); i++) {
                    TopicShowBean.Taglist taglist = topicShow.taglist.get(i);
                    TextView textView = new TextView(appContext);
                    //设置textView的样式, 布局
                    textView.setMaxLines(1);
                    textView.setTextIsSelectable(false);
                    textView.setPadding(DensityUtils.dip2px(appContext, 8), DensityUtils.dip2px(appContext, 4),
                            DensityUtils.dip2px(appContext, 8),DensityUtils.dip2px(appContext, 4));
                    textView.setBackgroundResource(R.drawable.topic_tag_bg);
                    textView.setTextColor(getResources().getColor(R.color.color_de4956));
                    textView.setText(taglist.name);
                    textView.setTextSize(11f);
                    tagLayout.addView(textView, params);

                    // Tags with level "1" open through TagAttentionClickListener; every other
                    // level uses TagTopicClickListener.
                    if (TextUtils.equals(taglist.level, "1")) {
                        textView.setOnClickListener(new TagAttentionClickListener(this, taglist));
                    } else {
                        textView.setOnClickListener(new TagTopicClickListener(this, taglist));
                    }
                }
            }

            // The cover is loaded from the same URL as the small icon.
            loadCoverImage(topicShow.icon);
        }
    }

    /**
     * 加载封面
     */
    private void loadCoverImage(String url) {
        // The decoded bitmap goes to TopicBitmapCallback instead of straight into a view, so it
        // can be processed before display.
        BitmapHelper.displayToCallback(appContext, url, new TopicBitmapCallback(this));
    }

    /**
     * 绑定一个调色板
     */
    void applyPalette(Bitmap bitmap) {
        // Palette.generate computes the swatches off the main thread and delivers them to
        // PaletteListener.
        Palette.from(bitmap).generate(new PaletteListener(this));
    }

    /**
     * Save bitmap.
     *
     * @param bitmap the bitmap
     */
    void saveBitmap(final Bitmap bitmap) {
        //runs on a child thread
        new Thread(new BlurRunnable(this, bitmap)).start();
    }

    @Override
    public void onRefresh() {
        // Refresh goes back to page 1 and reloads only the thread list, not the topic header.
        currentPage = 1;
        loadTopicThreads(false);
    }

    @Override
    public void onTopicItemClick(View v, int position) {
        // The position indexes the adapter's items; the topic name falls back to an empty string
        // when the header has not loaded yet.
        TopicThreadsBean.TopicThreads viewItem = (TopicThreadsBean.TopicThreads) adapter.getItem(position);
        startActivity(TopicPostDetailActivity.newIntent(this, viewItem.ttid, tagId,
                topicShow == null ? "" : topicShow.name));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Views are matched by id; the post button and the floating create button share one
        // branch.
        if (id == backButton.getId()) {
            finish();
        } else if (id == shareButton.getId()) {
            if (topicShow != null) {
                // The shared page is built from a string resource wrapping an in-app link that
                // carries this topic's tagid.
                String sharePageUrl = getResources().getString(R.string.topic_share_detail, "leme://dl/topichomepage?tagid=" + topicShow.tagid);
                String title = topicShow.name;
                String desc = getResources().getString(R.string.topic_share_icon_desc);
                String imageUrl = topicShow.icon;
                ShareUtil.shareWebLinks(this, 2002, sharePageUrl, title, desc,
                        imageUrl, null);
                ReportDispatcher.getInstance(appContext).setScreen(topicShow.tagid);
            }
        } else if (id == postButton.getId() || id == createTopicButton.getId()) {
            //发布帖子
            if (LoginChecker.checkLogin(appContext, TopicCreateActivity.class)) {
                if (topicShow != null) {
                    Intent intent = new Intent(appContext, TopicCreateActivity.class);
                    intent.putExtra("default_tags", topicShow.tagid + ":" + topicShow.name);
                    intent.putExtra("from", 3);
                    startActivityForResult(intent, REQUEST_CREATE_TOPIC);
                    ReportDispatcher.getInstance(appContext).setScreen(topicShow.tagid);
                }
            }
        } else if (id == subscribeButton.getId()) {
            //订阅按钮
            if (LoginChecker.checkLogin(appContext)) {
                // The click acts on the current local flag: subscribed sends unsubscribe,
                // otherwise subscribe, each with its own report call.
                if (topicShow != null) {
                    //判断是否订阅 进行 取消或者订阅
                    if (subscribed) {
                        unsubscribe(topicShow.tagid);
                        ReportDispatcher.getInstance(appContext).setNetwork(topicShow.tagid);
                    } else {
                        subscribe(topicShow.tagid);
                        ReportDispatcher.getInstance(appContext).setCarrier(topicShow.tagid);
                    }
                }
            }
        }
    }

    @Override
    public void finish() {
        // The result is set only when the state differs, e.g. loaded subscribed, unsubscribed,
        // then subscribed again gives no result.
        if (initialSubscribed != subscribed) {
            setResult(RESULT_CHANGED);
        }
        super.finish();
    }


    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset runs from 0 when expanded to minus the scroll range when collapsed.
        int scrollRange = this.appBarLayout.getTotalScrollRange();
        LemeLog.printD(TAG, "onOffsetChanged--> verticalOffset : " + verticalOffset);
        float offset = verticalOffset;
        // The title fades in with collapse, e.g. range 400 and offset -200 give alpha 0.5.
        toolbarTitle.setAlpha(Math.abs(offset / scrollRange));
        // Pull-to-refresh works only when the app bar is fully expanded, so a downward drag first
        // reopens the header.
        refreshLayout.setEnabled(verticalOffset == 0);
        // The create button shows only when the bar is fully collapsed and hides at any other
        // offset.
        if (scrollRange != Math.abs(verticalOffset)) {
            createTopicButton.setVisibility(View.GONE);
        } else {
            createTopicButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CREATE_TOPIC && resultCode == RESULT_OK) {
            // The spinner starts at once and the discussion count goes up by one before the list
            // reloads.
            refreshLayout.setRefreshing(true);
            addDiscussions(1);
            // The reload runs in RefreshRunnable half a second later.
            refreshLayout.postDelayed(new RefreshRunnable(this), 500);
        }
    }
}
