/*
 * Home screen fragment: a ViewPager of two pages tied to a TabLayout, under a header with search,
 * chat red dot, sign-in counter and banner. Network callbacks post results to uiHandler, and
 * dispatchMessage applies them on the handler's thread: code 1 toggles the red dot, 2 stores sign
 * info and starts the counter rise, 3 re-arms and replays the flip, 4 re-requests sign info. The
 * counter then loops: showSignCount rises to the total, RiseEndListener abbreviates it and flips,
 * FlipProgressListener swaps text mid-flip, and MSG_RISE_DONE repeats the flip every 2.5 s.
 * onCreate must run before onViewCreated, which uses appContext and homeActivity.
 */
package com.letv.bbs.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.letv.bbs.LogHelper;
import com.letv.bbs.R;
import com.letv.bbs.account.AccountHelper;
import com.letv.bbs.activity.ChatActivity;
import com.letv.bbs.activity.HomePageActivity;
import com.letv.bbs.activity.LoginActivity;
import com.letv.bbs.activity.SearchActivity;
import com.letv.bbs.activity.ShowWebActivity;
import com.letv.bbs.adapter.HomeTabAdapter;
import com.letv.bbs.base.BaseFragment;
import com.letv.bbs.bean.MiscSignInfoBean;
import com.letv.bbs.bean.PmCheckBean;
import com.letv.bbs.bitmap.BitmapHelper;
import com.letv.bbs.constants.AppConstants;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.download.NetworkUtils;
import com.letv.bbs.manager.DetectionManager;
import com.letv.bbs.manager.NoticeDataManager;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.report.ReportDispatcher;
import com.letv.bbs.utils.FlipAnimation;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.utils.LoginChecker;
import com.letv.bbs.utils.PreferencesUtil;
import com.letv.bbs.widget.RiseNumberTextView;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements TabLayout.OnTabSelectedListener, ViewPager.OnPageChangeListener, View.OnClickListener {
    private static final String LOG_TAG = "HomeFragment";

    public static final int TAB_FIRST = 0;
    public static final int TAB_SECOND = 1;
    /**
     * Static, so shared by every instance; onTabSelected and initFragments write it, and
     * onHiddenChanged logs it.
     */
    public static int currentTab = TAB_FIRST;

    private static final int INITIAL_TAB = TAB_FIRST;

    /**
     * True from a tab tap until the next onPageSelected, which clears it.
     */
    private boolean tabSelected;
    /**
     * Set by the first onPageSelected not preceded by a tab tap, and stays true after that.
     */
    private boolean pageChanged;

    private Activity activity;
    /**
     * 首页tab
     */
    private TabLayout tabLayout;
    private View rootView;
    private FrameLayout bannerContainer;
    private ImageView topBannerImage;
    private ImageButton chatButton;
    private ImageView signIcon;
    private TextView signLabel;

    private ViewPager viewPager;
    private String[] tabTitles;

    HomeTopFragment firstPageFragment;
    private MiscSignInfoBean signInfo;
    HomeHotFragment secondPageFragment;
    /**
     * Built once by playFlipAnimation and reused for every later flip.
     */
    private FlipAnimation riseAnimation;
    private HiddenChangeListener hiddenListener;

    private HomePageActivity homeActivity;
    private boolean shouldRefresh;
    private PreferencesUtil accountHelper;

    /**
     * Package-visible so RiseEndListener and FlipProgressListener can change its text.
     */
    RiseNumberTextView signNumberView;
    /**
     * 签到文本
     */
    String signText;

    /**
     * Assigned in startPmPolling before the listener is registered, because UnreadCallback reads
     * it.
     */
    NoticeDataManager pmChecker;

    Context appContext;

    /**
     * The callbacks post literal 1 and 2, so these values must stay in step with them.
     */
    private final int MSG_PM_CHECK = 1;
    private final int MSG_SIGN_INFO = 2;
    private final int MSG_RISE_DONE = 3;
    private final int MSG_REFRESH = 4;
    /**
     * Package-visible for the callbacks; onDestroy nulls it.
     */
    Handler uiHandler = new HomeHandler(this);
    private RequestCallBackAdapter<PmCheckBean> pmCheckCallback = new PmCheckCallback(this);
    /**
     * List order is the tab index: TAB_FIRST is the top page, TAB_SECOND the hot page.
     */
    private List<Fragment> pageFragments = new ArrayList<>();
    private final int milestoneSmall = 1000;
    private final int milestoneLarge = milestoneSmall * 10;

    /**
     * Runs on the looper that uiHandler is bound to, so the view updates are made there and not on
     * the network callback's thread.
     */
    void dispatchMessage(Message message) {
        switch (message.what) {
            case MSG_PM_CHECK:
                PmCheckBean.PmCheck pm = (PmCheckBean.PmCheck) message.obj;
                // A null result or isnew false hides the red dot.
                chatButton.setVisibility(pm != null && pm.isnew ? View.VISIBLE : View.GONE);
                break;
            case MSG_REFRESH:
                requestSignInfo();
                break;
            case MSG_SIGN_INFO:
                signInfo = (MiscSignInfoBean) message.obj;
                // A null bean or missing data leaves the counter untouched.
                if (signInfo != null && signInfo.data != null) {
                    showSignCount(signNumberView, String.valueOf(signInfo.data.total));
                }
                break;
            case MSG_RISE_DONE:
                // Re-arms a single text swap for the next flip, which keeps the loop going.
                canRise = true;
                playFlipAnimation(signNumberView);
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this.getActivity();
        appContext = activity.getApplicationContext();
        accountHelper = PreferencesUtil.getInstance(appContext);
        // Throws ClassCastException if the host activity is not a HomePageActivity.
        homeActivity = (HomePageActivity) this.activity;
        shouldRefresh = NetworkUtils.isNetworkAvailable(this.activity);
    }

    public void resetToFirstTab(Intent intent) {
        // The intent argument and the fetched fragment do not affect anything; only the page
        // changes.
        viewPager.setCurrentItem(TAB_FIRST);
        Fragment fragment = pageFragments.get(TAB_FIRST);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept across view recreations and reused.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_home, null);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        // A view that still has a parent cannot be added to a new container, so it is first
        // detached from the old one.
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tabLayout = (TabLayout) view.findViewById(R.id.mainTabLayout);
        bannerContainer = (FrameLayout) view.findViewById(R.id.bannerContainer);
        topBannerImage = (ImageView) view.findViewById(R.id.topBannerImage);
        ImageButton signButton = (ImageButton) view.findViewById(R.id.signButton);
        ImageButton searchButton = (ImageButton) view.findViewById(R.id.topLeftButton);
        RelativeLayout chatLayout = (RelativeLayout) view.findViewById(R.id.chatLayout);
        ImageButton chatIconButton = (ImageButton) view.findViewById(R.id.topRightButton);
        signNumberView = (RiseNumberTextView) view.findViewById(R.id.signNumberView);
        chatButton = (ImageButton) view.findViewById(R.id.topRedpointImage);
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);

        //初始化fragment
        initFragments();

        //tab适配器
        HomeTabAdapter adapter = new HomeTabAdapter(getChildFragmentManager(), pageFragments, tabTitles);
        // initFragments must run first, because the adapter takes pageFragments and tabTitles.
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // onTabSelected moves the pager itself, so a tab tap reaches the page through this
        // fragment.
        tabLayout.setOnTabSelectedListener(this);
        // Set before this fragment listens for page changes, so this first selection never reaches
        // onPageSelected while signIcon is still null.
        viewPager.setCurrentItem(INITIAL_TAB, false);
        viewPager.addOnPageChangeListener(this);

        //点击事件
        searchButton.setOnClickListener(this);
        chatIconButton.setOnClickListener(this);
        chatLayout.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        chatIconButton.setOnClickListener(this);
        signButton.setOnClickListener(this);
        topBannerImage.setOnClickListener(this);

        // The banner is shown only for a non-empty userId, loaded with that id as its source.
        if (!TextUtils.isEmpty(AppConstants.userId)) {
            BitmapHelper.display((View) topBannerImage, AppConstants.userId);
            topBannerImage.setVisibility(View.VISIBLE);
        }

        // Fires both header requests now that the views they update exist.
        refreshPmStatus();

        // signIcon and signLabel come from the view returned by
        // homeActivity.requestStoragePermission() and stay null until this point.
        View bannerLayout = homeActivity.requestStoragePermission();
        signIcon = (ImageView) bannerLayout.findViewById(R.id.signIcon);
        signLabel = (TextView) bannerLayout.findViewById(R.id.signLabel);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        tabSelected = true;
        viewPager.setCurrentItem(tab.getPosition());

        // Every page, not only the selected one, gets initView; each must be a BaseFragment or the
        // cast throws.
        for (Fragment fragment : pageFragments) {
            currentTab = tab.getPosition();

            ((BaseFragment) fragment).initView();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    public View getBannerContainer() {
        return bannerContainer;
    }

    /**
     * 刷新私信状态、签到信息等
     */
    public void refreshPmStatus() {
        // Resets the parity so the next swap shows the signed label, and drops any pending flip so
        // the old loop stops before new sign info arrives.
        clickCount = 0;
        uiHandler.removeMessages(MSG_RISE_DONE);
        requestSignInfo();

        //私信
        DetectionManager manager = DetectionManager.getInstance(appContext);
        // Runs alongside the sign-info request; its result comes back as code 1.
        HttpRequestFactory.getPmCheck(appContext, manager.request(PmCheckBean.class, pmCheckCallback));
    }

    /**
     * 刷新私信、签到信息
     */
    public void startPmPolling() {

        clickCount = 0;
        uiHandler.removeMessages(MSG_RISE_DONE);
        // Unlike refreshPmStatus, the sign-info request is delayed 1500 ms through MSG_REFRESH.
        uiHandler.sendEmptyMessageDelayed(MSG_REFRESH, 1500);

        pmChecker = NoticeDataManager.getInstance(appContext);
        pmChecker.setSumListener(new UnreadCallback(this));
    }


    private void initFragments() {
        // Titles come from resources and must have one entry per page in the same order.
        tabTitles = getResources().getStringArray(R.array.tab_titles);
        firstPageFragment = new HomeTopFragment();
        secondPageFragment = new HomeHotFragment();
        // Cleared so a repeated onViewCreated does not add the pages twice; each call creates new
        // page instances.
        pageFragments.clear();
        pageFragments.add(firstPageFragment);
        pageFragments.add(secondPageFragment);
        for (Fragment fragment : pageFragments) {
            currentTab = TAB_FIRST;
            ((BaseFragment) fragment).initView();
        }
    }

    /**
     * 选择指定位置的tab
     */
    public void selectTab(int tabIndex) {
        // No range check here, unlike onTabChange.
        viewPager.setCurrentItem(tabIndex);
    }

    public void onTabChange(final int tabIndex) {
        LemeLog.printI(LOG_TAG, "onTabChange position=" + tabIndex);
        // Out-of-range indexes are ignored: with two tabs, -1 or 2 simply returns.
        if (tabIndex < 0 || tabIndex >= tabLayout.getTabCount()) {
            return;
        }
        viewPager.setCurrentItem(tabIndex);
    }

    @Override
    public void initView() {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        LemeLog.printI(LOG_TAG, "onPageSelected position=" + position);
        if (tabSelected && pageChanged) {

        } else {
            pageChanged = true;
        }
        tabSelected = false;

        // Returning to the first page restores the scan icon, hides the label, stops the icon
        // animation and resets the hot page's top hint.
        if (position == TAB_FIRST) {
            signIcon.setImageResource(R.drawable.leme_icon_scan);
            signLabel.setVisibility(View.GONE);
            signIcon.clearAnimation();
            secondPageFragment.resetTopHint();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // A null token removes every pending message, so no flip or refresh is dispatched after
        // destroy.
        uiHandler.removeCallbacksAndMessages(null);
        // A later playFlipAnimation replaces the null with a DelayHandler.
        uiHandler = null;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.topLeftButton) {
            startActivity(new Intent(activity, SearchActivity.class));
        } else if (id == R.id.topRightButton || id == R.id.chatLayout) { // 私信
            ReportDispatcher.getInstance(appContext).flush();
            // When checkLogin returns false, the click does nothing more here.
            if (!LoginChecker.checkLogin(appContext, ChatActivity.class)) {
                return;
            }
            startActivity(new Intent(activity, ChatActivity.class));
            // Opening chat clears the red dot at once, without waiting for the next check.
            if (chatButton.getVisibility() == View.VISIBLE) {
                chatButton.setVisibility(View.GONE);
            }
        } else if (id == R.id.signButton || id == R.id.signNumberView) {
            // The sign button does nothing until sign info with a non-empty url has loaded.
            if (signInfo != null && signInfo.data != null && !TextUtils.isEmpty(signInfo.data.url)) {
                if (!AccountHelper.getInstance(appContext).isLoggedIn()) {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    // The target is passed as a fully qualified class name built from
                    // ShowWebActivity's package plus ".ShowWebActivity".
                    intent.putExtra("qualifiedName", ShowWebActivity.class.getPackage().getName() + ".ShowWebActivity");
                    intent.putExtra("isshowback", true);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, ShowWebActivity.class);
                    intent.putExtra("show_page", ShowWebActivity.PAGE_URL);
                    intent.putExtra("url", signInfo.data.url);
                    activity.startActivity(intent);
                }
            }
        } else if (id == R.id.topBannerImage) {
            ReportDispatcher.getInstance(appContext).markStart();
            Intent intent = new Intent(appContext, ShowWebActivity.class);
            intent.putExtra("show_page", ShowWebActivity.PAGE_URL);
            // The page opened is the one given by AppConstants.userToken.
            intent.putExtra("url", AppConstants.userToken);
            startActivity(intent);
        }
    }

    /*
     *显示签到次数
     */
    public void showSignCount(RiseNumberTextView signNumberView, String signCount) {
        signNumberView.setVisibility(View.VISIBLE);
        // The count arrives as text from String.valueOf, so it is parsed back to an int here.
        final int target = Integer.valueOf(signCount);
        signNumberView.setNumber(target);
        signNumberView.setDuration(1500);
        signNumberView.start();
        // Holds the raw count until RiseEndListener abbreviates it once the rise ends.
        signText = signCount;
        // Set after start; the listener keeps this target to choose the abbreviation.
        signNumberView.setOnEndListener(new RiseEndListener(this, target, signNumberView));
    }

    /**
     * Gate for FlipProgressListener: it allows a single text swap per flip.
     */
    boolean canRise = true;
    /**
     * Its parity picks the text shown after each swap; refreshPmStatus and startPmPolling reset it
     * to 0.
     */
    int clickCount;

    void playFlipAnimation(final View view) {
        if (riseAnimation == null) {
            // The pivot is the view's center at the first call, e.g. 40x20 gives 20, 10, and it is
            // kept for later flips.
            float centerX = view.getWidth() / 2.0f;
            float centerY = view.getHeight() / 2.0f;
            riseAnimation = new FlipAnimation(centerX, centerY, true);
            riseAnimation.setListener(new FlipProgressListener(this));
            // Keeps the flipped end state in place after the animation ends.
            riseAnimation.setFillAfter(true);
        }
        view.startAnimation(riseAnimation);
        if (uiHandler == null) {
            uiHandler = new DelayHandler(this);
        }
        // After 2500 ms MSG_RISE_DONE re-arms and replays the flip, and this repeats until the
        // message is removed.
        uiHandler.sendEmptyMessageDelayed(MSG_RISE_DONE, 2500);
    }

    private void requestSignInfo() {
        DetectionManager manager = DetectionManager.getInstance(appContext);
        // A new callback is made for each request; its result arrives as code 2.
        HttpRequestFactory.getSignInfo(appContext, manager.request(MiscSignInfoBean.class, new SignInfoCallback(this)));
    }


    public ViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        LogHelper.printI(LOG_TAG, "onHiddenChanged hidden=" + hidden + ", pageIndex=" + currentTab);
        // Forwarded only once the first page reports that it is initialized.
        if (firstPageFragment != null && firstPageFragment.isInitialized()) {
            firstPageFragment.onHiddenChanged(hidden);
        }
        // Hiding restores the scan icon and stops its animation, as returning to the first page
        // does.
        if (hidden) {
            signIcon.setImageResource(R.drawable.leme_icon_scan);
            signLabel.setVisibility(View.GONE);
            signIcon.clearAnimation();
        }
        if (hiddenListener != null) {
            hiddenListener.onHiddenChanged(hidden);
        }
    }

    public void setHiddenChangeListener(HiddenChangeListener listener) {
        this.hiddenListener = listener;
    }
}
