/*
 * Shows a module's second-level page: a pull-to-refresh list of sub-categories whose header holds
 * a focus-image pager, indicator dots and an entrance row. onCreate inflates the header, findViews
 * attaches it and the adapter, and the list is set up for load-more and item clicks. Then up to
 * three requests go out: focus images through ImageManager, entrances through EntranceManager and
 * the first sub-category page through CateManager, each answered through a callback object given
 * this activity. loadSubCates reads forumId from the intent, so it must run before loadFocusData,
 * which needs it.
 */
package com.letv.bbs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.letv.bbs.R;
import com.letv.bbs.account.AccountHelper;
import com.letv.bbs.adapter.GroupQuitAdapter;
import com.letv.bbs.base.BasePageReportActivity;
import com.letv.bbs.bean.EntranceBean;
import com.letv.bbs.bean.FocusImages;
import com.letv.bbs.bean.SubCateBean;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.download.NetworkUtils;
import com.letv.bbs.manager.CateManager;
import com.letv.bbs.manager.EntranceManager;
import com.letv.bbs.manager.ImageManager;
import com.letv.bbs.report.PageCode;
import com.letv.bbs.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *  模块二级页
 */
public class GroupSecondActivity  extends BasePageReportActivity implements View.OnClickListener {

    private static final String tag = "GroupSecondActivity";
    private ImageView backButton;
    private TextView titleText;
    ViewPager viewPager;
    private LinearLayout indicatorLayout;
    List<FocusImages.FocusImage> focusImages;
    CateManager focusLoader;
    ImageView[] indicators = null;
    GroupQuitAdapter listAdapter;
    PullToRefreshListView listView;
    List<SubCateBean.SubCate> subCates;
    /**
     * Backing list for listAdapter; onRestart empties it before reloading.
     */
    List<SubCateBean.SubCate> subCateList = new ArrayList<>();
    ImageManager subCateManager;
    private List<SubCateBean.SubCate> cachedSubCates;
    String forumId;
    /**
     * Every group-list request here sends this page number together with pageSize 50.
     */
    private int currentPage = 1;
    int pageSize = 50;
    int nextPage = 1;
    Boolean loadFlag = true;
    EntranceManager bgManager;
    LinearLayout entranceLayout;
    List<EntranceBean.Entrance> entrances;
    String pageKey;
    private final int requestType = 2;
    Handler handler;
    PagerAdapter pagerAdapter;
    int pageIndex;
    private View headerView;

    public GroupSecondActivity() {

        // Created in the constructor, so handler is non-null before onCreate runs.
        handler = new GroupSecondHandler(this);
    }

    @Override
    public void initData() {

        pageTracker = PageCode.GroupSecondActivity;
    }

    @Override
    public void initView() {

        currentActivity = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_second);

        // Inflated with no parent so that findViews can look up the pager, dots and entrance row
        // inside it and add it as a list header; it must exist before findViews runs.
        headerView = getLayoutInflater().inflate(R.layout.activity_group_second_header, null);

        findViews();

        requestStoragePermission();

        loadSubCates();

        initBgLoader();

        loadFocusData();

        bindBackButton();
    }

    private void requestStoragePermission() {

        //"下拉"和“加载更多”
        listView.getLoadingLayoutProxy(true, false);
        // PULL_FROM_END makes only a pull past the bottom of the list trigger the refresh
        // listener, so it works as load-more rather than as pull-down refresh.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);

        //滚动监听
        listView.setOnScrollListener(new GroupSecondScrollListener(this));

        //拖动刷新
        listView.setOnRefreshListener(new GroupSecondPullRefreshListener(this));

        //设置item点击事件
        listView.setOnItemClickListener(new SubCateItemClickListener(this));
    }

    private void initBgLoader() {

        bgManager = EntranceManager.getInstance(this);
        bgManager.setListener(new EntranceLoadCallback(this));
        // Entrances are requested only when the network is available; offline this step shows no
        // toast.
        if (NetworkUtils.isNetworkAvailable(this)) {
            HttpRequestFactory.getRecEntrance(this, bgManager.createCallback());
        }
    }

    private void loadFocusData() {

        focusLoader = CateManager.getInstance(this);
        focusLoader.setCateCompletedListener(new GroupSecondRefreshCallback(this));
        if (NetworkUtils.isNetworkAvailable(this)) {
            // forumId comes from the "id" extra read in loadSubCates; when it is absent no list
            // request is made, and a non-numeric id makes Integer.parseInt throw
            // NumberFormatException.
            if (forumId != null) {
                HttpRequestFactory.getGroupList(GroupSecondActivity.this,
                    focusLoader.newSubCateListCallBack(),
                    Integer.parseInt(forumId),
                    currentPage,
                    pageSize,
                    AccountHelper.getInstance(getApplicationContext())
                        .getUserId());
            }
        } else {
            Toast.makeText(this, R.string.network_unavailable, Toast.LENGTH_SHORT)
                .show();
        }
    }

    /**
     * Adds one 8dp square dot per focus image to indicatorLayout and keeps each in indicators,
     * with every dot after the first given a 5dp left margin. For 3 images the row is 8+5+8+5+8 =
     * 34dp wide, converted to pixels by DensityUtils.dip2px.
     */
    final void buildIndicators() {

        // With no images nothing is built and indicators keeps its previous value; this guard also
        // keeps indicators[0] below from indexing an empty array.
        if (!focusImages.isEmpty()) {
            //为每张轮播图创建指示器圆点
            int s = focusImages.size();
            this.indicators = new ImageView[s];
            for (int i = 0; i < s; ++i) {
                ImageView indicator = new ImageView(this);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    DensityUtils.dip2px(this, 8.0F), DensityUtils.dip2px(this, 8.0F));
                if (i != 0) {
                    lp.leftMargin = DensityUtils.dip2px(this, 5.0F);
                }
                indicator.setLayoutParams(lp);
                indicator.setScaleType(ImageView.ScaleType.FIT_XY);
                indicator.setBackgroundResource(R.drawable.base_drawable_indicator);
                indicatorLayout.addView(indicator);
                indicators[i] = indicator;
            }
            // Only the first dot starts selected.
            indicators[0].setSelected(true);
        }
    }

    /**
     * 读取传入参数并请求轮播图
     */
    private void loadSubCates() {

        //获取Intent传过来的两个参数
        Intent intent = getIntent();
        // Without an intent forumId stays null and the title text is not set.
        if (intent != null) {

            String fname = intent.getStringExtra("fname");
            forumId = intent.getStringExtra("id");
            titleText.setText(fname);
        }

        //获取轮播图请求
        subCateManager = ImageManager.getInstance(this);
        subCateManager.setFocusListener(new GroupSecondLoadCallback(this));
        if (NetworkUtils.isNetworkAvailable(this)) {
            // String concatenation turns forumId into text, so a null id is sent as the word null.
            HttpRequestFactory.getFocusImages(this, subCateManager.createFocusCallback(), "" + forumId);
        }
    }

    /**
     * 监听返回键
     */
    private void bindBackButton() {

        backButton.setOnClickListener(this);
    }

    /**
     * 获取所有控件
     */
    private void findViews() {

        backButton = (ImageView) findViewById(R.id.back_button);
        titleText = (TextView) findViewById(R.id.title_text);
        viewPager = (ViewPager) headerView.findViewById(R.id.viewpager_game);
        indicatorLayout = (LinearLayout) headerView.findViewById(R.id.indicatorGroup);
        listView = (PullToRefreshListView) findViewById(R.id.list_view);
        entranceLayout = (LinearLayout) headerView.findViewById(R.id.entrance_part);

        if (subCateList != null) {
            //设置子模块适配器
            listAdapter = new GroupQuitAdapter(this, subCateList, this);

            //在设置adapter前加入头headerView
            listView.getRefreshableView()
                .addHeaderView(headerView);

            listView.setAdapter(listAdapter);

            //为列表适配置数据
            listAdapter.appendItems(subCates);
        }
    }

    /**
     * 点击事件处理
     */
    @Override
    public void onClick(View v) {

        int id = v.getId();
        // Any other view id is ignored.
        if (id == R.id.back_button) finish();
    }

    @Override
    protected void onRestart() {

        super.onRestart();

        /*
         * 从XXXActivity返回到模块二级页不走onCreate，而走onStart() --> onResume()
         * 重新加载子模块数据
         */
        subCateList.clear();
        if (subCates != null) {
            subCates.clear();
        }
        if (cachedSubCates != null) {
            cachedSubCates.clear();
        }
        // focusLoader was assigned in onCreate, so it is set here; this reload makes no network
        // check and reuses the listener registered in loadFocusData.
        if (forumId != null) {
            HttpRequestFactory.getGroupList(GroupSecondActivity.this,
                focusLoader.newSubCateListCallBack(),
                Integer.parseInt(forumId),
                currentPage,
                pageSize,
                AccountHelper.getInstance(getApplicationContext())
                    .getUserId());
        }
        // nextPage returns to 1 so later paging starts over after the reload.
        nextPage = 1;
    }

    public void startRefreshThread() {

        // Each call starts a separate new thread that is given this activity.
        new GroupSecondPollThread(this).start();
    }
}
