/*
 * Top tab of the forum home screen: a ListView whose header shows a focus banner, a daily post
 * count, recommended activities, a two-row live marquee and three recommended groups, with a paged
 * list of top threads below. onCancel fires one request per header section plus page 1 of the
 * thread list, each through a callback object held in a field. FocusImagesCallback, for example,
 * calls bindFocusImages, and the bind methods are package-private so these callbacks can reach
 * them. Scrolling to the end loads the next page, and swipe-refresh reloads everything. Click
 * listeners in this package hold the fragment and read its package-private fields, such as
 * officalLives, to launch pages.
 */
package com.letv.bbs.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.activity.GroupBarDetailActivity;
import com.letv.bbs.activity.HomePageActivity;
import com.letv.bbs.activity.ShowWebActivity;
import com.letv.bbs.adapter.HomeCommonAdapter;
import com.letv.bbs.base.BaseLoadFragment;
import com.letv.bbs.bean.CateInfoBean;
import com.letv.bbs.bean.CateInfoBean.CateInfo;
import com.letv.bbs.bean.FocusImages;
import com.letv.bbs.bean.FocusImages.FocusImage;
import com.letv.bbs.bean.OfficalLivesBean;
import com.letv.bbs.bean.RecActivitiesBean;
import com.letv.bbs.bean.RecGroupsBean;
import com.letv.bbs.bean.RecGroupsBean.RecGroups;
import com.letv.bbs.bean.RecListBean;
import com.letv.bbs.bean.RecListBean.RecList;
import com.letv.bbs.bitmap.BitmapHelper;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.download.NetworkUtils;
import com.letv.bbs.focus.FocusImageHolder;
import com.letv.bbs.manager.DetectionManager;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.report.PageCode;
import com.letv.bbs.report.ReportDispatcher;
import com.letv.bbs.utils.DateUtils;
import com.letv.bbs.utils.DensityUtils;
import com.letv.bbs.utils.PreferencesUtil;
import com.letv.bbs.widget.CircleImageView;
import com.letv.bbs.widget.HorizontalViewPager;
import com.letv.bbs.widget.ImageViewSubClass;
import com.letv.bbs.widget.UPMarqueeView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The fragment is its own refresh and scroll listener: a refresh reloads every section, and the
 * scroll listener drives paging.
 */
public class HomeTopFragment extends BaseLoadFragment implements
        SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener {

    private static final String TAG = "HomeTopFragment";
    private static final String TOP_THREADS_TYPE = "topthreads";
    private static final String RECOMMEND_TYPE = "recommend";
    /**
     * Number of threads requested per page of the top-thread list.
     */
    private static final int PAGE_SIZE = 15;

    /**
     * Inflated in createContentView apart from the content layout and attached as the ListView
     * header in onViewClick; every bind method looks up its views inside it.
     */
    View headerView;
    SwipeRefreshLayout refreshLayout;
    private float density;
    private FocusImageHolder focusBanner;
    private ListView listView;
    HomeCommonAdapter adapter;

    HomePageActivity homeActivity;
    /**
     * Set to true by refreshData when the network is available, together with a delayed
     * MSG_LOGIN_TIMEOUT message.
     */
    boolean loginRequested;
    private LinearLayout activityLayout;
    private RelativeLayout activityItem3Layout;
    private RelativeLayout officalLivesLayout;
    private LinearLayout recGroupsLayout;
    private UPMarqueeView marqueeTop;
    private UPMarqueeView marqueeBottom;

    private RelativeLayout groupLayout1;
    private RelativeLayout groupLayout2;
    private RelativeLayout groupLayout3;
    private TextView groupName1;
    private TextView groupName2;
    private TextView groupName3;
    TextView todayPostsView;
    private TextView groupDesc1;
    private TextView groupDesc2;
    private TextView groupDesc3;
    private CircleImageView groupIcon1;
    private CircleImageView groupIcon2;
    private CircleImageView groupIcon3;

    HomeFragment homeFragment;

    private DetectionManager dataRequester;

    /**
     * Last page requested; loadNextPage pre-increments it, so after onCancel resets it to 0 the
     * first request asks for page 1.
     */
    int pageIndex = 0;
    /**
     * Running total of stick items counted by moveStickToTop; it accumulates across every call.
     */
    private int stickCount;
    String activityUrl = "http://bbs.example/forum-69-1.html";
    private boolean firstLoad = true;
    /**
     * Each callback is built with this fragment so its response can reach the fragment's views.
     */
    private RequestCallBackAdapter<FocusImages> focusImagesCallback = new FocusImagesCallback(
            this);
    private RequestCallBackAdapter<CateInfoBean> cateInfoCallback = new HomeTopCateInfoCallback(
            this);
    private RequestCallBackAdapter<RecActivitiesBean> recActivitiesCallback = new HomeActivitiesCallback(
            this);
    private RequestCallBackAdapter<OfficalLivesBean> officalLivesCallback = new OfficalLivesCallback(
            this);
    private RequestCallBackAdapter<RecGroupsBean> recGroupsCallback = new RecGroupsCallback(
            this);

    private RequestCallBackAdapter<RecListBean> recListCallback = new HomeTopRecListCallback(
            this);
    /**
     * Last live list bound by bindOfficalLives, already doubled when it had more than two entries;
     * the marquee click listeners index into it.
     */
    OfficalLivesBean officalLives;
    private boolean initialized;
    /**
     * Rebuilt on each bindOfficalLives: views for even indices of officalLives.data go to the top
     * row, odd ones to the bottom.
     */
    List<View> topMarqueeViews = new ArrayList<>();
    List<View> bottomMarqueeViews = new ArrayList<>();

    int startPage = 1;
    private TextView emptyTipText;
    View emptyTipLayout;

    @Override
    public void initView() {
        // Page tracking is switched on only when the parent's current tab is the first one.
        if (HomeFragment.currentTab == 0) {
            pageTracker = PageCode.HomeTopFragment;
        } else {
            pageTracker = null;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // pageTracker is assigned before delegating, so it is already set when super handles the
        // visibility change.
        pageTracker = PageCode.HomeTopFragment;
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These casts require the host to be HomePageActivity and the parent fragment to be
        // HomeFragment; any other host throws ClassCastException.
        homeActivity = (HomePageActivity) getActivity();
        context = homeActivity;
        homeFragment = (HomeFragment) this.getParentFragment();
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {
        // The header is inflated without a parent so it can later be handed to
        // ListView.addHeaderView.
        headerView = inflater.inflate(R.layout.layout_home_header, null);
        return inflater.inflate(R.layout.layout_home_top, null);
    }

    @Override
    public void onViewClick(View v) {
        // Wires up the content layout: finds the views, attaches the header and adapter, sets the
        // listeners and finally marks the fragment initialized.
        emptyTipLayout = v.findViewById(R.id.empty_data_layout);
        emptyTipText = (TextView) v.findViewById(R.id.empty_tip_text);

        refreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.refresh);
        listView = (ListView) v.findViewById(R.id.list);
        // The header is added before setAdapter, which older ListView versions require; passing
        // false makes the header row unselectable.
        listView.addHeaderView(headerView, null, false);
        // One layout id for each kind of row the adapter can render.
        adapter = new HomeCommonAdapter(context,
                R.layout.layout_recommend_tag, R.layout.layout_hot_new,
                R.layout.layout_top_tag_layout, R.layout.layout_end_text,
                R.layout.layout_hot_tip, R.layout.layout_list_item);
        listView.setAdapter(adapter);

        initHeaderViews(headerView);
        listView.setOnScrollListener(this);
        refreshLayout.setOnRefreshListener(this);

        density = homeActivity.getResources().getDisplayMetrics().density;

        // Reported by isInitialized, and set only after all the views above are wired.
        initialized = true;
    }

    @Override
    public void onCancel() {
        // dataRequester is first obtained here, so loadNextPage, which uses it, must not run
        // before this method has run once.
        this.dataRequester = DetectionManager.getInstance(context);

        // Each request goes through dataRequester.request, which is given the bean class to parse
        // and the callback to notify.
        HttpRequestFactory.getFocusImages(context,
                dataRequester.request(FocusImages.class, focusImagesCallback),
                "0");
        HttpRequestFactory.getMiscStats(context,
                dataRequester.request(CateInfoBean.class, cateInfoCallback));

        firstLoad = false;

        HttpRequestFactory.getRecActivities(homeActivity, dataRequester
                .request(RecActivitiesBean.class, recActivitiesCallback),
                RECOMMEND_TYPE);

        HttpRequestFactory.getRecGroupsList(homeActivity,
                this.dataRequester.request(RecGroupsBean.class,
                        this.recGroupsCallback));

        HttpRequestFactory.getOfficialLives(context,
                this.dataRequester.request(OfficalLivesBean.class,
                        this.officalLivesCallback));

        // Resetting to 0 makes loadNextPage request page 1, restarting paging on every full
        // reload.
        pageIndex = 0;
        loadNextPage();
    }

    private void loadNextPage() {
        // Requests PAGE_SIZE top threads for the incremented pageIndex; for example, after two
        // earlier pages pageIndex goes from 2 to 3.
        HttpRequestFactory.getRecList(context,
                dataRequester.request(RecListBean.class, recListCallback),
                TOP_THREADS_TYPE, PAGE_SIZE, ++pageIndex);
    }

    /**
     * Shows the network-failure tip and hides it after 1500 ms; any pending hide message is
     * removed first, so back-to-back failures restart the full delay.
     */
    final <T> void showEmptyTip() {
        emptyTipLayout.setVisibility(View.VISIBLE);
        emptyTipText.setText(R.string.network_failed_retry);
        handler.removeMessages(MSG_HIDE_TIP);
        handler.sendEmptyMessageDelayed(MSG_HIDE_TIP, 1500);
    }

    public boolean isInitialized() {
        return this.initialized;
    }

    /**
     * Message codes posted to handler.
     */
    private final int MSG_INIT = 1;
    private final int MSG_CAROUSEL = 2;
    private final int MSG_HIDE_TIP = 3;
    private final int MSG_LOGIN_TIMEOUT = 4;

    /**
     * Created with this fragment; onDestroy clears it and sets it to null.
     */
    Handler handler = new HomeTopHandler(this);

    private void initHeaderViews(View headerView) {
        // The banner holder is created once, here or in bindFocusImages, whichever runs first.
        if (focusBanner == null) {
            focusBanner = new FocusImageHolder(headerView, homeActivity);
        }
        ImageView indicate = (ImageView) headerView
                .findViewById(R.id.indicate_more);
        indicate.setOnClickListener(new TabSwitchClickListener(this));
        activityLayout = (LinearLayout) headerView
                .findViewById(R.id.recommend_activities);
        activityItem3Layout = (RelativeLayout) headerView
                .findViewById(R.id.activity_imglayout_3);
        officalLivesLayout = (RelativeLayout) headerView
                .findViewById(R.id.offical_live_layout);
        recGroupsLayout = (LinearLayout) headerView
                .findViewById(R.id.rec_groups);
        LinearLayout activitiesLayout = (LinearLayout) headerView
                .findViewById(R.id.view_all_activities);
        // The stored preference replaces the field's initial value; when it is empty, the view-all
        // row gets no click listener.
        activityUrl = PreferencesUtil.getInstance(context).getString(
                "activity_url", "");
        if (!TextUtils.isEmpty(activityUrl)) {
            activitiesLayout.setOnClickListener(new WebPageClickListener(this));
        }
    }

    private void refreshData() {
        // Drops the pending carousel message before the reload; startMarquee posts a fresh one
        // once the live list is bound again.
        handler.removeMessages(MSG_CAROUSEL);
        if (NetworkUtils.isNetworkAvailable(context)) {
            // Only when a network is available: posts MSG_LOGIN_TIMEOUT after 3500 ms and raises
            // loginRequested.
            handler.sendEmptyMessageDelayed(MSG_LOGIN_TIMEOUT, 3500);
            loginRequested = true;
        }
        // Reuses the full load path of onCancel, then asks the parent HomeFragment to start its
        // polling.
        this.onCancel();
        refreshParent();
    }

    private void refreshParent() {
        homeFragment.startPmPolling();
    }

    /**
     * Needs at least two activities, because items 0 and 1 are read unconditionally; the third
     * slot is filled and shown only when there are three or more, otherwise it is made INVISIBLE
     * so the row keeps its spacing.
     */
    void bindRecActivities(final RecActivitiesBean recActivitiesBean,
                                   View headerView) {
        activityLayout.setVisibility(View.VISIBLE);
        ImageViewSubClass iPic1 = (ImageViewSubClass) headerView
                .findViewById(R.id.activty_item_image_1);
        iPic1.setIsDrawCover(true);
        ImageViewSubClass iPic2 = (ImageViewSubClass) headerView
                .findViewById(R.id.activty_item_image_2);
        iPic2.setIsDrawCover(true);
        ImageViewSubClass iPic3 = (ImageViewSubClass) headerView
                .findViewById(R.id.activty_item_image_3);
        iPic3.setIsDrawCover(true);
        TextView tv1 = (TextView) headerView
                .findViewById(R.id.activity_item_text_1);
        TextView tv2 = (TextView) headerView
                .findViewById(R.id.activity_item_text_2);
        TextView tv3 = (TextView) headerView
                .findViewById(R.id.activity_item_text_3);
        // An empty image URL skips loading and leaves whatever the view already shows.
        if (!TextUtils.isEmpty(recActivitiesBean.data.get(0).image))
            BitmapHelper.displayWithTagCheck(homeActivity,
                    recActivitiesBean.data.get(0).image, iPic1);

        if (!TextUtils.isEmpty(recActivitiesBean.data.get(1).image)) {
            BitmapHelper.displayWithTagCheck(homeActivity,
                    recActivitiesBean.data.get(1).image, iPic2);
        }

        if (recActivitiesBean.data.size() >= 3) {
            activityItem3Layout.setVisibility(View.VISIBLE);
            BitmapHelper.display(iPic3, recActivitiesBean.data.get(2).image);
        } else {
            activityItem3Layout.setVisibility(View.INVISIBLE);
        }
        tv1.setText(recActivitiesBean.data.get(0).title);
        tv2.setText(recActivitiesBean.data.get(1).title);
        if (recActivitiesBean.data.size() >= 3) {
            tv3.setText(recActivitiesBean.data.get(2).title);
        }
        // Each listener keeps the bean and reads its own index from it at click time.
        iPic1.setOnClickListener(new ActivityClickListener(this,
                recActivitiesBean));

        iPic2.setOnClickListener(new RecActivitySecondClickListener(this,
                recActivitiesBean));

        if (recActivitiesBean.data.size() >= 3) {
            iPic3.setOnClickListener(new RecActivityThirdClickListener(this,
                    recActivitiesBean));
        }
    }

    void bindCateInfo(View headerView, CateInfo data) {
        // The header view is looked up once and then cached in todayPostsView.
        if (todayPostsView == null) {
            todayPostsView = (TextView) headerView
                    .findViewById(R.id.todaypostsview);
        }
        // A null or empty todayposts leaves the earlier text in place.
        if (!TextUtils.isEmpty(data.todayposts)) {
            String txt = homeActivity.getResources().getString(R.string.todayposts)
                    + " " + data.todayposts;
            Spannable sp = new SpannableString(txt);
            int red = Color.parseColor("#FC5050");
            // Colors from offset 4 to the end of the string, so the length of the label decides
            // which characters turn red.
            sp.setSpan(new ForegroundColorSpan(red), 4, sp.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            todayPostsView.setText(sp);
        }
    }

    /**
     * Stores the list, doubles it when it has more than two entries, finds and links the two
     * marquee rows on first use, then stops both rows, clears their view lists and rebuilds them
     * through startMarquee.
     */
    void bindOfficalLives(View headerView,
                                  OfficalLivesBean officalLivesBean) {
        officalLives = officalLivesBean;
        officalLivesLayout.setVisibility(View.VISIBLE);
        // Doubling example: entries A, B, C become A, B, C, A, B, C; the top row then takes even
        // indices (A, C, B) and the bottom row odd ones (B, A, C), so each row cycles through all
        // three.
        if (officalLivesBean.data.size() > 2)
            officalLives.data.addAll(officalLives.data);
        if (marqueeTop == null) {
            marqueeTop = (UPMarqueeView) headerView.findViewById(R.id.marqueeTop);
            marqueeBottom = (UPMarqueeView) headerView.findViewById(R.id.marqueeBottom);
            // The top row is linked to the bottom row through setAnotherMarqueen; this happens
            // once, when the rows are first found.
            marqueeTop.setBroadcastAaiable(true);
            marqueeTop.setAnotherMarqueen(marqueeBottom);
        }
        marqueeTop.setFlippingDelay(0);
        topMarqueeViews.clear();
        bottomMarqueeViews.clear();
        marqueeTop.stopFlipping();
        marqueeBottom.stopFlipping();
        startMarquee();
    }

    /**
     * The top row's flipping delay was set to 0 and the bottom row's is set to 3000 ms here;
     * MSG_CAROUSEL is posted after 6000 ms.
     */
    private void startMarquee() {
        fillMarqueeViews(topMarqueeViews, 0);
        fillMarqueeViews(bottomMarqueeViews, 1);
        marqueeTop.setOnItemClickListener(new OfficalLiveClickListener(this));
        marqueeBottom.setOnItemClickListener(new OfficalLiveOddClickListener(this));
        marqueeTop.setViews(topMarqueeViews);
        marqueeBottom.setFlippingDelay(3000);
        marqueeBottom.setViews(bottomMarqueeViews);
        handler.sendEmptyMessageDelayed(MSG_CAROUSEL, 6000);
    }

    /**
     * Derives a status from the start and end seconds stored as tags on v, and swaps the icon only
     * when that status differs from the one cached in the icon's own tag.
     */
    final void updateLiveStatus(View v) {
        long now = DateUtils.nowSeconds();
        long startTime = (long) v.getTag(R.id.officallive_start_time);
        long endTime = (long) v.getTag(R.id.officallive_end_time);
        ImageView statusIcon = (ImageView) v.getTag(R.id.officallive_status_icon);
        // 0 -未直播，1-预告，2-直播中，3-直播结束
        int status = 0;
        // Example with now = 1000: a start of 22600 (now plus six hours) or later gives 0; a start
        // of 1500 gives 1; a start of 900 with an end of 2000 gives 2; an end of 1000 or earlier
        // gives 3.
        if (startTime >= now + 6 * 60 * 60) {
            status = 0;
        } else if (startTime > now) {
            status = 1;
        } else if (now < endTime) {
            status = 2;
        } else if (now >= endTime) {
            status = 3;
        }
        // A null tag means the icon was never set, so the first call always sets an image.
        if (statusIcon.getTag() == null
                || (int) statusIcon.getTag() != status) {
            statusIcon.setTag(status);

            switch (status) {
                case 0:
                    statusIcon.setImageResource(R.drawable.live_state_reading);
                    break;
                case 1:
                    statusIcon.setImageResource(R.drawable.live_state_testing);
                    break;
                case 2:
                    statusIcon.setImageResource(R.drawable.live_state_living);
                    break;
                case 3:
                    statusIcon.setImageResource(R.drawable.live_state_end);
                    break;
            }
        }
    }

    private void fillMarqueeViews(List<View> views, int row) {
        // Row 0 walks the even indices and row 1 the odd ones, stepping by 2; for example, five
        // entries give the top row 0, 2, 4 and the bottom row 1, 3.
        for (int s = row; s < officalLives.data.size(); s += 2) {
            LayoutInflater lv = LayoutInflater.from(homeActivity);
            LinearLayout officalLivesLayout = (LinearLayout) lv.inflate(
                    R.layout.layout_offical_live_text, null);
            if (row == 0) {
                LinearLayout textContainer = (LinearLayout) officalLivesLayout
                        .findViewById(R.id.live_text_container);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) textContainer
                        .getLayoutParams();
                // Only top-row items get a 10.5 dp top margin, converted to pixels with the screen
                // density.
                params.topMargin = (int) (10.5 * DensityUtils.getDensity(context));
            }

            TextView title = (TextView) officalLivesLayout
                    .findViewById(R.id.live_title);
            final ImageView statusIcon = (ImageView) officalLivesLayout
                    .findViewById(R.id.live_status_icon);
            // starttime and endtime must parse as whole numbers, since they are compared with
            // nowSeconds; otherwise Long.valueOf throws NumberFormatException.
            long startTime = Long.valueOf(officalLives.data.get(s).starttime);
            long endTime = Long.valueOf(officalLives.data.get(s).endtime);
            // The times and the icon are stored on the item view, so updateLiveStatus can later
            // recompute the status from the view alone.
            officalLivesLayout.setTag(R.id.officallive_start_time, startTime);
            officalLivesLayout.setTag(R.id.officallive_end_time, endTime);
            officalLivesLayout.setTag(R.id.officallive_status_icon, statusIcon);
            updateLiveStatus(officalLivesLayout);

            title.setText(officalLives.data.get(s).title.toString());
            views.add(officalLivesLayout);
        }
    }

    void bindRecGroups(final RecGroupsBean recGroupsBean,
                               View headerView) {
        // A null list or fewer than three groups returns early and leaves the section as it was.
        if (recGroupsBean.data == null || recGroupsBean.data.size() < 3)
            return;
        recGroupsLayout.setVisibility(View.VISIBLE);
        final RecGroups group1 = recGroupsBean.data.get(0);
        final RecGroups group2 = recGroupsBean.data.get(1);
        final RecGroups group3 = recGroupsBean.data.get(2);
        // All twelve views are looked up together on the first bind, with groupLayout1 as the
        // marker that this has happened.
        if (groupLayout1 == null) {
            groupLayout1 = (RelativeLayout) headerView
                    .findViewById(R.id.group_messages_main1);
            groupLayout2 = (RelativeLayout) headerView
                    .findViewById(R.id.group_messages_main2);
            groupLayout3 = (RelativeLayout) headerView
                    .findViewById(R.id.group_messages_main3);
            groupIcon1 = (CircleImageView) headerView
                    .findViewById(R.id.group_icon1);
            groupIcon2 = (CircleImageView) headerView
                    .findViewById(R.id.group_icon2);
            groupIcon3 = (CircleImageView) headerView
                    .findViewById(R.id.group_icon3);
            groupDesc1 = (TextView) headerView
                    .findViewById(R.id.group_desc1);
            groupDesc2 = (TextView) headerView
                    .findViewById(R.id.group_desc2);
            groupDesc3 = (TextView) headerView
                    .findViewById(R.id.group_desc3);
            groupName1 = (TextView) headerView
                    .findViewById(R.id.group_name1);
            groupName2 = (TextView) headerView
                    .findViewById(R.id.group_name2);
            groupName3 = (TextView) headerView
                    .findViewById(R.id.group_name3);
        }
        // Each slot has its own listener class; when the group has no url, the first two pass 0
        // and 1 to openGroupBar.
        groupLayout1.setOnClickListener(new RecGroupClickListener(this, group1));

        groupLayout2.setOnClickListener(new RecGroupSecondClickListener(this,
                group2));

        groupLayout3.setOnClickListener(new RecGroupThirdClickListener(this, group3));
        BitmapHelper.display(groupIcon1, recGroupsBean.data.get(0).icon);
        BitmapHelper.display(groupIcon2, recGroupsBean.data.get(1).icon);
        BitmapHelper.display(groupIcon3, recGroupsBean.data.get(2).icon);
        groupDesc1.setText(recGroupsBean.data.get(0).description);

        groupDesc2.setText(recGroupsBean.data.get(1).description);
        groupDesc3.setText(recGroupsBean.data.get(2).description);
        groupName1.setText(recGroupsBean.data.get(0).fname);
        groupName2.setText(recGroupsBean.data.get(1).fname);
        groupName3.setText(recGroupsBean.data.get(2).fname);
    }

    /**
     * Stores limit as the retry value on ReportDispatcher, then opens the group detail with its
     * name and id; the NEW_TASK flag is added here but not in openGroupWeb.
     */
    void openGroupBar(int limit, RecGroups group) {
        ReportDispatcher.getInstance(getContext()).setRetry(limit);
        Intent i = new Intent(homeActivity, GroupBarDetailActivity.class);
        i.putExtra("name", group.fname);
        i.putExtra("id", group.fid);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        homeActivity.startActivity(i);
    }

    /**
     * Opens the group's url in ShowWebActivity in URL mode.
     */
    void openGroupWeb(RecGroups group) {
        Intent i = new Intent(homeActivity, ShowWebActivity.class);
        i.putExtra("show_page", ShowWebActivity.PAGE_URL);
        i.putExtra("url", group.url);
        homeActivity.startActivity(i);
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Loads more only when scrolling stops with the last row visible; ListView counts the
        // header in getCount, so that last row is the last item.
        if (scrollState == SCROLL_STATE_IDLE) {
            if (view.getLastVisiblePosition() == view.getCount() - 1) {
                loadNextPage();
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
    }

    void bindFocusImages(View topView, List<FocusImage> images) {
        // Gives the pager the refresh layout, clears its background and binds the images through
        // the banner holder, creating the holder if initHeaderViews has not.
        HorizontalViewPager hvp = (HorizontalViewPager) topView
                .findViewById(R.id.focus_viewpager);
        hvp.setSwimpLayout(refreshLayout);
        hvp.setBackground(null);
        if (focusBanner == null) {
            focusBanner = new FocusImageHolder(topView, homeActivity);
        }
        focusBanner.bind(images, null);
    }

    /**
     * Moves every item whose stick is "1" to the front and keeps the order within each group; for
     * example, A, B*, C, D* becomes B*, D*, A, C. A null stick does not count. The list is changed
     * in place and also returned.
     */
    List<RecList> moveStickToTop(ArrayList<RecList> recList) {
        ArrayList<RecList> sticks = new ArrayList<>();
        Iterator<RecList> iterator = recList.iterator();
        while (iterator.hasNext()) {
            RecList next = iterator.next();
            if (TextUtils.equals("1", next.stick)) {
                ++stickCount;
                sticks.add(next);
                iterator.remove();
            }
        }
        if (stickCount != 0) {
            recList.addAll(0, sticks);
        }
        return recList;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes every pending message and callback; handler is null afterwards, so showEmptyTip,
        // refreshData and startMarquee must not run after destroy.
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }
}
