/*
 * Shows one group's detail page: a collapsing header over two paged lists, latest posts then hot
 * posts, with buttons to join or leave, post, and open the group's info. onCreate makes the status
 * bar transparent or translucent depending on API level, then builds the fragments, views and
 * listeners in requestStoragePermission. Next, handleIntent reads the group id and tab, and
 * loadGroupData selects the tab and asks CateManager for the group data with callbacks built
 * around this activity. onNewIntent runs handleIntent again for a new group. App bar offsets drive
 * the bottom bar, the title and each page's refresh switch, and finish returns RESULT_OK only when
 * wasChanged differs from initialState.
 */
package com.letv.bbs.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.graphics.Palette;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.adapter.FragmentTabAdapter;
import com.letv.bbs.base.BaseTitleFragment;
import com.letv.bbs.base.BaseActivity;
import com.letv.bbs.account.AccountHelper;
import com.letv.bbs.bean.SubCateInfoBean;
import com.letv.bbs.bitmap.BitmapHelper;
import com.letv.bbs.home.GroupHotRecycleDetailFragment;
import com.letv.bbs.home.GroupLatestRecycleDetailFragment;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.manager.CateManager;
import com.letv.bbs.report.PageCode;
import com.letv.bbs.report.ReportDispatcher;
import com.letv.bbs.utils.AppState;
import com.letv.bbs.utils.SharedState;
import com.letv.bbs.utils.DensityUtils;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class GroupBarDetailActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener, View.OnClickListener {

    // 热门 最新 类型
    private static final int TAB_LATEST = 0;
    /**
     * Membership code compared against "-1", which marks a user who has not joined. An empty value
     * blocks join or leave from the moderator button.
     */
    String groupType;
    int followState;
    private String groupId;
    SubCateInfoBean.SubCateInfo groupInfo;
    /**
     * finish compares these two flags: when they differ it sets RESULT_OK and enables
     * activityStateHelper, otherwise it disables it.
     */
    boolean wasChanged = false;
    boolean initialState = false;
    /**
     * Index of the visible page, 0 for latest and 1 for hot. Title taps and offset changes read it
     * to pick the fragment.
     */
    int currentTab = GroupBarDetailActivity.TAB_LATEST;
    private final String TAG = "GroupBarDetailActivity";
    private int scrollRange;
    /**
     * Moderator entries checked in onClick; when null or empty, a join or leave goes out without
     * any check.
     */
    SubCateInfoBean.SubCateInfo.Moderator[] moderators;
    Bitmap headerBitmap;
    private TabLayout tabLayout;
    List<Fragment> fragments = new ArrayList<Fragment>();
    private List<String> fragmentTitles = new ArrayList<String>();
    ViewPager viewPager;
    private Toolbar toolbar;

    private int tabIndex;
    private final int DEFAULT_TAB = 1;

    TextView titleText;
    ImageView headerImage;
    ImageView moderatorButton;
    TextView nameText, memberText, postCountText;
    CollapsingToolbarLayout collapsingToolbar;
    private ImageView postButton, infoButton;
    private GroupLatestRecycleDetailFragment postFragment;
    private GroupHotRecycleDetailFragment infoFragment;

    private RelativeLayout bottomBar;
    private AppBarLayout appBar;
    private int[] backgroundIcons = new int[]{R.drawable.groupbar_header_bg1, R.drawable.groupbar_header_bg2,
            R.drawable.groupbar_header_bg3, R.drawable.groupbar_header_bg4, R.drawable.groupbar_header_bg5, R.drawable.groupbar_header_bg6, R.drawable.groupbar_header_bg7,
            R.drawable.groupbar_header_bg8};
    /**
     * Set in handleIntent to a value from 0 through 6, because Math.random() is below 1 and the
     * product of it and 7 is truncated.
     */
    private int randomNum;
    private CateManager groupRequest;
    private ImageView backButton;
    /**
     * Creation time in milliseconds; onBackPressed measures the 200 ms guard from it.
     */
    private long createTime = 0;
    private AppState activityStateHelper;

    /**
     * Runs the delayed title updates; onDestroy clears its queue and then sets it to null.
     */
    Handler handler = new GroupBarDetailHandler(this);


    @Override
    public void initData() {
        pageTracker = PageCode.GroupBarDetailActivity;
    }

    @Override
    public void initView() {
        currentActivity = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createTime = System.currentTimeMillis();
        // From Lollipop, the layout extends under a transparent status bar. On KitKat, the
        // translucent-status flag is added instead, and older versions keep the default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }
        activityStateHelper = AppState.getInstance(this);

        setContentView(R.layout.activity_group_bar_detail);
        // Views and fragments must exist before handleIntent, since loadGroupData calls selectTab
        // on tabLayout.
        requestStoragePermission();
        handleIntent(getIntent());

    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Reloads for the new intent's group, but getIntent() keeps returning the starting intent
        // because setIntent is not called.
        super.onNewIntent(intent);
        LemeLog.printI(TAG, "onNewIntent");
        handleIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Intent intent = getIntent();
        if (intent != null) {
            //push通知栏进入接口数据上传
            String from = intent.getStringExtra("from");
            LemeLog.printD(TAG, "onResume from=" + from);
            // Only a from extra equal to push sends messageId, contentTitle and contentText to
            // ReportDispatcher, and it does so on every resume.
            if (!TextUtils.isEmpty(from) && TextUtils.equals("push", from)) {
                String messageid = intent.getStringExtra("messageId");
                String contentTitle = intent.getStringExtra("contentTitle");
                String contentText = intent.getStringExtra("contentText");
                ReportDispatcher.getInstance(getApplicationContext()).setDeviceInfo(messageid, contentTitle, contentText);
            }

        }
    }

    public void handleIntent(Intent intent) {
        if (intent == null) {
            LemeLog.printI(TAG, "get data intent is null!");
        } else {
            groupId = intent.getStringExtra("id");
            tabIndex = intent.getIntExtra("tab", TAB_LATEST);
            // The group id is also published to SharedState.currentGroupId for other code to read.
            SharedState.currentGroupId = groupId;
            randomNum = (int) (Math.random() * 7);
            LemeLog.printI(TAG, "tab:" + tabIndex + ", groupId:" + groupId + ", randomNum:" + randomNum);
            loadGroupData();
        }
    }

    /**
     * Fragments and titles are added in the same order, latest then hot. That order is the page
     * index that currentTab compares against, 0 for latest and 1 for hot.
     */
    private void requestStoragePermission() {
        postFragment = new GroupLatestRecycleDetailFragment();
        infoFragment = new GroupHotRecycleDetailFragment();
        fragments.add(postFragment);
        fragments.add(infoFragment);


        // Each entry is cast to BaseTitleFragment, so every fragment added above must extend it.
        for (Fragment f : fragments) {
            BaseTitleFragment fragment = (BaseTitleFragment) f;
            fragment.pageState = 0;
            fragment.initView();
        }
        fragmentTitles.add(getString(R.string.latest_post));// 0
        fragmentTitles.add(getString(R.string.hot_post));// 1

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        titleText = (TextView) findViewById(R.id.title);
        headerImage = (ImageView) findViewById(R.id.header_bg);
        moderatorButton = (ImageView) findViewById(R.id.moderator);
        nameText = (TextView) findViewById(R.id.group_name);
        memberText = (TextView) findViewById(R.id.group_members);
        postCountText = (TextView) findViewById(R.id.group_posts);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        backButton = (ImageView) findViewById(R.id.btn_back);
        postButton = (ImageView) findViewById(R.id.post);
        infoButton = (ImageView) findViewById(R.id.info);
        bottomBar = (RelativeLayout) findViewById(R.id.bottom_bar);
        appBar = (AppBarLayout) findViewById(R.id.appbar);
        collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);

        // setupPager builds the adapter from fragments and fragmentTitles, so both lists must be
        // filled before this call.
        setupPager(viewPager);
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.latest_post)));
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.hot_post)));
        tabLayout.setupWithViewPager(viewPager);
        DensityUtils.setIndicatorMargins(this, tabLayout, 60, 60);
        // The listener is given viewPager so that a tab selection can switch the page.
        tabLayout.setOnTabSelectedListener(new GroupBarTabSelectedListener(this, viewPager));

        moderatorButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        postButton.setOnClickListener(this);
        infoButton.setOnClickListener(this);
        titleText.setOnClickListener(this);
        appBar.addOnOffsetChangedListener(this);
    }

    private void loadGroupData() {
        // The tab is selected before the request goes out, so it shows while the data loads.
        selectTab(tabIndex);
        groupRequest = CateManager.getInstance(this);
        groupRequest.setSubCateInfoAltListener(new GroupDetailCallback(this));
        groupRequest.setJoinCheckListener(new GroupFollowCallback(this));
        // The id extra must be a decimal integer string; null or other text makes Integer.parseInt
        // throw NumberFormatException here.
        HttpRequestFactory.getGroupShow(this, groupRequest.newSubCateInfoThirdCallBack(), Integer.parseInt(groupId));
    }

    public void selectTab(int tab) {
        // Out-of-range values are ignored: with two tabs, -1 or 2 leaves the selection unchanged.
        if (tab >= 0 && tab < tabLayout.getTabCount()) {
            tabLayout.getTabAt(tab).select();
        }

    }

    private void setupPager(ViewPager viewPager) {
        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments, fragmentTitles);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        // Returns true for every item, so no menu item is passed on to other handlers.
        return true;
    }


    @Override
    public void finish() {
        // Equal flags mean no net change. For example, both false or both true disable
        // activityStateHelper and finish without a result, while true against false enables it and
        // sets RESULT_OK with an empty intent.
        if (wasChanged == initialState) {
            activityStateHelper.setEnabled(false);
        } else {
            activityStateHelper.setEnabled(true);
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
        }

        super.finish();
    }

    private void joinOrLeave() {
        // The button is disabled before the request to block repeat taps, and this method does not
        // enable it again.
        moderatorButton.setEnabled(false);
        // join is true only when groupType is exactly -1; any other known value sends a leave.
        boolean join = TextUtils.equals(groupType, "-1");// 未加入
        HttpRequestFactory.joinGroup(this, groupRequest.newJoinOrOutCallBack(join), join, followState);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.moderator) {
            // Logged-out users are sent to LoginActivity with isshowback set instead.
            if (AccountHelper.getInstance(getApplicationContext()).isLoggedIn()) {
                String userId =
                        AccountHelper.getInstance(getApplicationContext()).getUserId();
                if (moderators != null && moderators.length > 0) {
                    // A join or leave request goes out only when the loop reaches the last
                    // moderator entry without matching the user. It also needs that entry's uid to
                    // be non-empty and groupType to be known. With no moderators at all the
                    // request goes out directly once groupType is known.
                    for (int i = 0; i < moderators.length; i++) {
                        if (!TextUtils.isEmpty(moderators[i].uid)) {
                            if (TextUtils.equals(userId, moderators[i].uid)) {
                                ToastUtils.show(this, R.string.already_join);
                                break;
                            } else if (i == moderators.length - 1 && !TextUtils.isEmpty(groupType)) {
                                joinOrLeave();
                            }
                        }
                    }
                } else if (!TextUtils.isEmpty(groupType)) {
                    joinOrLeave();
                }

            } else {
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("isshowback", true);
                startActivity(intent);
            }
        } else if (id == R.id.btn_back) {  //返回按钮
            finish();
        } else if (id == R.id.post) {  // 进入发帖板块
            // Posting is refused only for -1, so a null groupType also opens SendActivity. The
            // report records succ or fail against the group id.
            if (!"-1".equals(groupType)) {
                Intent postIntent = new Intent(this, SendActivity.class);
                postIntent.putExtra("id", groupId);
                postIntent.putExtra("grouptype", "postplay");
                startActivity(postIntent);
                ReportDispatcher.getInstance(getApplicationContext()).putMeta(groupId, "succ");

            } else {
                ReportDispatcher.getInstance(getApplicationContext()).putMeta(groupId, "fail");
                ToastUtils.show(this, R.string.have_join_groupbar);
            }
        } else if (id == R.id.info) {  //  进入信息简介页面
            // Info opens only once groupInfo has been set; before that the tap does nothing.
            if (groupInfo != null) {
                Intent intent = new Intent(this, GroupInfoActivity.class);
                intent.putExtra("group_info", groupInfo);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }

        } else if (id == R.id.title) {
            LemeLog.printD(TAG, "currentPage:=" + currentTab);
            // A title tap scrolls the visible page's list back to the top.
            if (currentTab == TAB_LATEST) {
                postFragment.scrollToTop();
            } else if (currentTab == 1) {
                infoFragment.scrollToTop();
            }
        }
    }


    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        // The offset runs from 0 when fully expanded down to minus scrollRange when fully
        // collapsed.
        scrollRange = appBarLayout.getTotalScrollRange();
        if (currentTab == TAB_LATEST) {
            // Each offset is passed to the visible page so that it can gate its pull-to-refresh.
            postFragment.setRefreshEnabled(offset);
        } else if (currentTab == 1) {
            infoFragment.setRefreshEnabled(offset);
        }

        // Take a range of 300. An offset of 0 hides and clears the title. An offset of -300 hides
        // the bottom bar and posts a title update after 1000 ms. An offset of -120 shows the
        // bottom bar and clears the title.
        if (offset == 0) {
            titleText.setVisibility(View.INVISIBLE);
            titleText.setText("");
        } else if (scrollRange == -offset) {
            hideHeader();
            // Each callback at full collapse posts another delayed update.
            handler.postDelayed(new GroupBarTitleUpdater(this), 1000);
        } else {
            showHeader();
            titleText.setVisibility(View.INVISIBLE);
            titleText.setText("");
        }
    }

    private void showHeader() {
        bottomBar.setVisibility(View.VISIBLE);
    }

    private void hideHeader() {
        bottomBar.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending title updates are removed before handler is nulled, so none of them runs after
        // destroy.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        appBar.removeOnOffsetChangedListener(this);
    }

    void loadHeaderImage(String url) {
        // The bitmap arrives through GroupBarBitmapCallback rather than as a return value.
        BitmapHelper.displayToCallback(this, url,
                new GroupBarBitmapCallback(this)
        );
    }

    void extractPalette(Bitmap bmp) {
        // Skipped once the activity is finishing or destroyed; otherwise BlurBitmapTask runs on a
        // new background thread.
        if (!isDestroyed() && !isFinishing()) {
            new Thread(new BlurBitmapTask(this, bmp)).start();
        }
    }

    final void applyPalette(Bitmap palette) {
        // Palette.generate with a listener works asynchronously and reports the result to
        // PaletteGeneratedListener.
        Palette.from(palette).generate(
                new PaletteGeneratedListener(this));
    }


    @Override
    public void onBackPressed() {
        long preTime = System.currentTimeMillis();
        // A back press within 200 ms of onCreate is only logged: at 150 ms it is ignored, while at
        // 250 ms it proceeds. The toolbar home item passes through this guard, but the back button
        // calls finish directly.
        if (preTime - createTime > 200) {
            LemeLog.printD(TAG, "preTime: " + createTime);
            super.onBackPressed();
        } else {
            LemeLog.printI(TAG, "monkey test");
        }
    }

}
