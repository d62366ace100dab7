/*
 * Builds the five-tab main screen and routes intents into it. initView sets up the
 * FragmentTabHost, keeps each tab's indicator in tabViews, and registers a screen-off receiver. It
 * then applies the starting intent and asks for the app version. handleIntent, which onNewIntent
 * also uses, opens a linked screen and then the tab and inner page named by extras. Inner-page
 * jumps are posted to HomePageHandler so they run after the tab switch. HomePageHandler message 2
 * and exitPending together give the two-press back exit. Pages that want a scroll-to-top on a
 * repeat home-tab tap register through addTabChangeListener.
 */
package com.letv.bbs.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.base.BasePageReportActivity;
import com.letv.bbs.bean.NoticeListBean;
import com.letv.bbs.bean.UpdateBean;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.download.NetworkUtils;
import com.letv.bbs.home.DiscoverFragment;
import com.letv.bbs.home.FollowPageFragment;
import com.letv.bbs.home.HomeFragment;
import com.letv.bbs.home.PlazaFragment;
import com.letv.bbs.home.ProfileFragment;
import com.letv.bbs.manager.DetectionManager;
import com.letv.bbs.manager.SmallStringManager;
import com.letv.bbs.report.PageCode;
import com.letv.bbs.report.ReportDispatcher;
import com.letv.bbs.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页: the tab host of the main screen (home, plaza, discover, follow, profile). It checks for an
 * upgrade when it opens and then shows the notices pop-up; a second back press within two seconds
 * leaves the app.
 */
public class HomePageActivity extends BasePageReportActivity {

    private static final String TAG = "HomePageActivity";
    /**
     * How long the first back press stays valid, in milliseconds.
     */
    private static final int EXIT_WAIT_MS = 2000;

    /**
     * TAB_CLASSES and TAB_TITLES are read by the same index, so both must list the tabs in the
     * same order and length.
     */
    private static final Class[] TAB_CLASSES = {HomeFragment.class, PlazaFragment.class,
            DiscoverFragment.class, FollowPageFragment.class, ProfileFragment.class};
    private static final int[] TAB_TITLES = {R.string.tab_home, R.string.tab_plaza,
            R.string.tab_discover, R.string.tab_follow, R.string.tab_profile};

    public FragmentTabHost tabHost;
    ImageView refreshIcon;
    TextView titleText;
    final Handler handler = new HomePageHandler(this);
    /** Set by the first back press; HomePageHandler message 2 clears it after two seconds. */
    boolean exitPending;

    SmallStringManager accountManager;
    UpdateBean.Version upgradeBean;

    private HomePageScreenReceiver screenReceiver;
    /**
     * Registered pages, told to scroll to the top when the home tab is tapped while already
     * showing.
     */
    private final List<ActionCallback> tabChangeListeners = new ArrayList<ActionCallback>();
    /** The tab indicators, by tab index. */
    private final View[] tabViews = new View[TAB_CLASSES.length];

    @Override
    protected void initData() {
        pageTracker = PageCode.HomePageActivity;
    }

    @Override
    protected void initView() {
        currentActivity = this;
        setContentView(R.layout.activity_home_page);
        refreshIcon = (ImageView) findViewById(R.id.refresh_icon);
        titleText = (TextView) findViewById(R.id.title_text);
        tabHost = (FragmentTabHost) findViewById(R.id.tabhost);
        // FragmentTabHost needs setup before any addTab call; the fragments go into
        // realtabcontent.
        tabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        LayoutInflater inflater = LayoutInflater.from(this);
        for (int i = 0; i < TAB_CLASSES.length; i++) {
            View indicator = inflater.inflate(R.layout.home_tab_indicator, null);
            tabViews[i] = indicator;
            ((TextView) indicator.findViewById(R.id.tab_label)).setText(TAB_TITLES[i]);
            // The sign icon is kept only on the home tab's indicator.
            if (i != 0) {
                indicator.findViewById(R.id.signIcon).setVisibility(View.GONE);
            }
            // Each tab's tag is its index as text ("0" to "4"), which getCurrentFragment uses to
            // find the fragment.
            tabHost.addTab(tabHost.newTabSpec(String.valueOf(i)).setIndicator(indicator), TAB_CLASSES[i], null);
        }
        // Tapping the home tab while it is showing asks its pages to scroll back to the top.
        tabViews[0].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tabHost.getCurrentTab() == 0) {
                    // The list is copied before the loop, so a listener may add or remove itself
                    // during scrollToTop.
                    for (ActionCallback listener : new ArrayList<ActionCallback>(tabChangeListeners)) {
                        listener.scrollToTop();
                    }
                } else {
                    tabHost.setCurrentTab(0);
                }
            }
        });

        screenReceiver = new HomePageScreenReceiver(this);
        registerReceiver(screenReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));

        // This runs after the tabs exist, because handleIntent switches tabs.
        handleIntent(getIntent());
        checkUpgrade();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent makes later getIntent calls return it instead of the launching
        // one.
        setIntent(intent);
        handleIntent(intent);
    }

    /**
     * Opens the tab, and the page inside it, that the intent's "tab" and "subtab" extras name; a link
     * the app shares (leme://dl/topicpost/?ttid=..&topic=.., me?uid=.., officialaccountsdetail?uid=..,
     * leparshopdetail?uid=.., topichomepage?tagid=..) opens the screen it names.
     */
    private void handleIntent(Intent intent) {
        Uri link = intent.getData();
        // Only the last path segment picks the screen; any other link, or no link, opens nothing
        // here.
        String page = link == null ? null : link.getLastPathSegment();
        if ("topicpost".equals(page)) {
            startActivity(TopicPostDetailActivity.newIntent(this, link.getQueryParameter("ttid"), null,
                    link.getQueryParameter("topic")));
        } else if ("me".equals(page)) {
            startActivity(new Intent(this, PersonalActivity.class).putExtra("user_id", link.getQueryParameter("uid")));
        } else if ("officialaccountsdetail".equals(page)) {
            startActivity(new Intent(this, OfficialAccountsDetailActivity.class).putExtra("accountId", link.getQueryParameter("uid")));
        } else if ("leparshopdetail".equals(page)) {
            startActivity(new Intent(this, LeparShopDetailActivity.class).putExtra("shopId", link.getQueryParameter("uid")));
        } else if ("topichomepage".equals(page)) {
            startActivity(new Intent(this, TopicHomeActivity.class).putExtra("tagid", link.getQueryParameter("tagid")));
        }
        int tab = intent.getIntExtra("tab", -1);
        // A missing or out-of-range "tab" ends here, so "subtab" is then ignored. For example, tab
        // 5 with five tabs returns at once.
        if (tab < 0 || tab >= TAB_CLASSES.length) {
            return;
        }
        tabHost.setCurrentTab(tab);
        int subTab = intent.getIntExtra("subtab", -1);
        if (subTab >= 0) {
            // Posted rather than run now, so the inner-page jump comes after the tab's fragment
            // change that setCurrentTab has queued on the main thread.
            handler.post(new HomePageFragmentJumpTask(this, subTab));
        }
    }

    /** Shows the given tab and then the given page inside it. */
    public void switchTab(int tab, int subTab) {
        tabHost.setCurrentTab(tab);
        // Always posts the inner-page jump, even for a negative subTab; HomePageSubTabJumpTask
        // deals with the value.
        handler.post(new HomePageSubTabJumpTask(this, subTab));
    }

    public Fragment getCurrentFragment() {
        // The current tab's tag is also its fragment's tag, so this returns the shown page's
        // fragment, or null if it is not attached yet.
        return getSupportFragmentManager().findFragmentByTag(tabHost.getCurrentTabTag());
    }

    /** The home tab's indicator, which holds the sign and top-button icons that the home pages change. */
    public View requestStoragePermission() {
        return getTabView(0);
    }

    /** The indicator of the tab at index, with its badge (tv_tab_badge). */
    public View getTabView(int index) {
        return tabViews[index];
    }

    public void addTabChangeListener(ActionCallback listener) {
        // A listener is stored once at most; adding it again does nothing.
        if (!tabChangeListeners.contains(listener)) {
            tabChangeListeners.add(listener);
        }
    }

    public void removeTabChangeListener(ActionCallback listener) {
        tabChangeListeners.remove(listener);
    }

    private void checkUpgrade() {
        accountManager = SmallStringManager.getInstance(this);
        // The listener is set before the request, so the version reply reaches
        // UpgradeCheckCallback. Without a network, no request is made at all.
        accountManager.setLiveUploadListener(new UpgradeCheckCallback(this));
        if (NetworkUtils.isNetworkAvailable(this)) {
            HttpRequestFactory.getAppVersion(this, accountManager.upgradeRequest());
        }
    }

    /** Asks for the notices; NoticeListCallback shows them in SnapActivitiy. */
    void loadNotice() {
        DetectionManager manager = DetectionManager.getInstance(appContext);
        // The three null arguments leave the notice query unfiltered.
        HttpRequestFactory.getNoticeListByCategory(appContext, manager.request(NoticeListBean.class, new NoticeListCallback(this)), null, null, null);
    }

    void startReverseRotateAnimation() {
        // Turns the refresh icon from 180 degrees back to 0 around its centre. fillAfter keeps it
        // at the end angle after the 300 ms.
        RotateAnimation animation = new RotateAnimation(180f, 0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(300);
        animation.setFillAfter(true);
        refreshIcon.startAnimation(animation);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress(keyCode, event);
            // The back key is always taken here, so the default back, which would close the
            // activity, never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /** The first back press asks for a second one; a second within two seconds leaves the app. */
    public void handleBackPress(int keyCode, KeyEvent event) {
        // Only the key-down of back counts, so one press is not counted twice.
        if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_DOWN) {
            return;
        }
        if (exitPending) {
            // Removing the pending message 2 keeps it from clearing the flag after the activity
            // has closed.
            handler.removeMessages(2);
            ToastUtils.cancelToast();
            ReportDispatcher.getInstance(appContext).reset();
            finish();
        } else {
            exitPending = true;
            ToastUtils.show(appContext, R.string.press_again_exit);
            // For example, a press at 0 s and another at 1.5 s exits. A second press at 2.5 s
            // comes after message 2 has cleared exitPending, so it starts the wait again.
            handler.sendEmptyMessageDelayed(2, EXIT_WAIT_MS);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        // The null check covers a destroy before initView registered the receiver.
        if (screenReceiver != null) {
            unregisterReceiver(screenReceiver);
        }
    }
}
