/*
 * Exercises HomePageActivity and the screens it reaches against the forum server, one test per
 * behaviour. openTab builds the main activity, switches to a tab by index and drains the main
 * looper; content returns the current tab fragment's view, and page finds a child fragment of a
 * given type among those the tab's pager holds. Most tests sign in first and then wait for server
 * text; tests that change server data through its REST URLs undo the change in a finally block so
 * the seeded data stays as the other tests expect. Web pages are driven through the LeMeJSBridge
 * object registered on the WebView.
 */
package com.letv.bbs.home;

import static com.letv.bbs.AppTestSupport.awaitText;
import static com.letv.bbs.AppTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.letv.bbs.AppTestSupport;
import com.letv.bbs.R;
import com.letv.bbs.activity.ChatActivity;
import com.letv.bbs.activity.GroupBarDetailActivity;
import com.letv.bbs.activity.HomePageActivity;
import com.letv.bbs.activity.LeparShopDetailActivity;
import com.letv.bbs.activity.LoginActivity;
import com.letv.bbs.activity.OfficialAccountsDetailActivity;
import com.letv.bbs.activity.PersonalActivity;
import com.letv.bbs.activity.ShareActivity;
import com.letv.bbs.activity.ShowWebActivity;
import com.letv.bbs.activity.TopicHomeActivity;
import com.letv.bbs.bean.UserFeedsBean;
import com.letv.bbs.webview.LeMeJSBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import com.letv.bbs.ForumServerTest;

/**
 * The main screen against the forum server stand-in: each tab opens and shows what the server
 * holds.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends ForumServerTest {
    /**
     * Tab indexes as the instanceof checks confirm: 0 home, 1 plaza, 2 discover, 3 follow, 4
     * profile; the second argument selects a sub-page, as switchTab(3, 1) and switchTab(3, 2)
     * show, and -1 is passed here.
     */
    private static HomePageActivity openTab(int tab) {
        HomePageActivity activity = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        activity.switchTab(tab, -1);
        // Idling runs the posted fragment work so a current fragment is in place when the activity
        // is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static View content(HomePageActivity activity) {
        // Fails the test at once when no tab fragment is shown, instead of handing back a null
        // view.
        Fragment current = activity.getCurrentFragment();
        assertNotNull(current);
        return current.getView();
    }

    /** The page of the given type inside a tab's pager, once the pager has made it. */
    private static View page(HomePageActivity activity, Class<?> type) {
        // Only pages the pager has already created are in the child fragment manager, so a page
        // not yet made ends in the AssertionError.
        for (Fragment page : activity.getCurrentFragment().getChildFragmentManager().getFragments()) {
            if (type.isInstance(page)) return page.getView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void sharedLinksOpenTheScreensTheyName() throws Exception {
        // Each row holds the link, the activity it must start, the extra key to read and its
        // expected value.
        Object[][] links = {{"leme://dl/me?uid=2", PersonalActivity.class, "user_id", "2"},
                {"leme://dl/officialaccountsdetail?uid=5", OfficialAccountsDetailActivity.class, "accountId", "5"},
                {"leme://dl/leparshopdetail?uid=6", LeparShopDetailActivity.class, "shopId", "6"},
                {"leme://dl/topichomepage?tagid=201", TopicHomeActivity.class, "tagid", "201"}};
        ActivityController<HomePageActivity> home = null;
        for (Object[] link : links) {
            // the first link opens the main screen (as the launcher hands it on), the others come to it open
            Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse((String) link[0]));
            // The controller is kept across iterations, so the first link creates the activity and
            // later ones reach the same activity through newIntent.
            if (home == null) home = Robolectric.buildActivity(HomePageActivity.class, view).setup();
            else home.newIntent(view);
            Intent open = AppTestSupport.nextStartedActivity(home.get(), (Class<?>) link[1]);
            // The link is used as the failure message, so a missing start names the link that
            // caused it.
            assertNotNull(link[0].toString(), open);
            assertEquals(link[3], open.getStringExtra((String) link[2]));
        }
    }

    @Test
    public void homeFeedShowsTheServersThreads() throws Exception {
        signIn();
        HomePageActivity activity = openTab(0);
        assertTrue(activity.getCurrentFragment() instanceof HomeFragment);
        assertNotNull(awaitText(content(activity), "欢迎来到乐迷社区"));
    }

    @Test
    public void homeFeedRowsShowTheRecommendedThreads() throws Exception {
        signIn();
        // The recommended list sits in HomeTopFragment inside the home tab's pager; a count above
        // 1 is waited for before scrolling to the second entry.
        final ListView list = (ListView) page(openTab(0), HomeTopFragment.class).findViewById(R.id.list);
        assertTrue(AppTestSupport.waitFor(() -> list.getCount() > 1));
        // Selecting position 1 scrolls that entry into the laid-out rows, where awaitText can find
        // it.
        list.setSelection(1);
        assertNotNull(awaitText(list, "电视投屏教程"));
    }

    @Test
    public void homeFeedPulledToRefreshShowsTheThreadsWithoutAFailureTip() throws Exception {
        signIn();
        HomePageActivity activity = openTab(0);
        View top = page(activity, HomeTopFragment.class);
        final ListView list = (ListView) top.findViewById(R.id.list);
        assertTrue(AppTestSupport.waitFor(() -> list.getCount() > 1));
        // The fragment object itself is needed for refreshLayout and onRefresh, so it is looked up
        // in the tab's child fragment manager.
        HomeTopFragment found = null;
        for (Fragment page : activity.getCurrentFragment().getChildFragmentManager().getFragments()) {
            if (page instanceof HomeTopFragment) found = (HomeTopFragment) page;
        }
        final HomeTopFragment feed = found;
        // Refreshing is set before onRefresh as a pull gesture would leave it; the wait then needs
        // the refresh to clear it on completion.
        feed.refreshLayout.setRefreshing(true);
        feed.onRefresh();
        assertTrue(AppTestSupport.waitFor(() -> !feed.refreshLayout.isRefreshing()));
        assertTrue(list.getCount() > 1);
        // The empty-data layout staying hidden is the check that no failure tip was shown.
        assertFalse(top.findViewById(R.id.empty_data_layout).getVisibility() == View.VISIBLE);
    }

    @Test
    public void homeHeaderShowsTheCurrentActivities() throws Exception {
        signIn();
        View top = page(openTab(0), HomeTopFragment.class);
        assertNotNull(awaitText(top, "社区活动"));
        assertNotNull(awaitText(top, "周末外拍"));
    }

    @Test
    public void plazaAsksLoggedOutUsersToLogIn() throws Exception {
        // No signIn here, so the plaza must show its login layout.
        HomePageActivity activity = openTab(1);
        assertTrue(activity.getCurrentFragment() instanceof PlazaFragment);
        View login = content(activity).findViewById(R.id.plaza_login_layout);
        assertNotNull(login);
        login.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void profileAsksLoggedOutUsersToLogIn() throws Exception {
        HomePageActivity activity = openTab(4);
        View login = content(activity).findViewById(R.id.tv_empty_login);
        // isShown requires the view and all its ancestors to be visible, and hasOnClickListeners
        // that tapping it does something.
        assertTrue(login.isShown() && login.hasOnClickListeners());
    }

    @Test
    public void plazaShowsTopicsWhenLoggedIn() throws Exception {
        signIn();
        HomePageActivity activity = openTab(1);
        // Signed in, the plaza's loading view must already be gone after the idle in openTab.
        assertEquals(View.GONE, content(activity).findViewById(R.id.plaza_loading_view).getVisibility());
    }

    @Test
    public void plazaGroupPageShowsHotGroupsThroughCateManager() throws Exception {
        signIn();
        HomePageActivity activity = openTab(1);
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) content(activity).findViewById(R.id.plaza_view_pager);
        // Index 2 of the plaza pager holds the groups page; the next test uses index 1 for the
        // same-city page.
        pager.setCurrentItem(2);
        assertNotNull(awaitText(pager, "手机交流"));
    }

    @Test
    public void sameCityPageShowsTheChosenCitysThreads() throws Exception {
        signIn();
        // City 91 is preset before the tab opens so the same-city page loads Beijing's threads.
        com.letv.bbs.utils.PreferencesUtil.getInstance(RuntimeEnvironment.getApplication()).putString("city_sel_id", "91");
        HomePageActivity activity = openTab(1);
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) content(activity).findViewById(R.id.plaza_view_pager);
        pager.setCurrentItem(1);
        assertNotNull(awaitText(pager, "北京同城聚会"));
    }

    @Test
    public void profileShowsTheSignedInUser() throws Exception {
        signIn();
        HomePageActivity activity = openTab(4);
        assertTrue(activity.getCurrentFragment() instanceof ProfileFragment);
        assertNotNull(awaitText(content(activity), "乐迷小明"));
    }

    @Test
    public void profileEntrancesShowAndCheckInOpensTheSignPage() throws Exception {
        signIn();
        HomePageActivity activity = openTab(4);
        RecyclerView entrances = (RecyclerView) content(activity).findViewById(R.id.my_function_list);
        // Eight entrances are expected; check-in sits at position 2, which is scrolled to so its
        // row exists.
        assertTrue(AppTestSupport.waitFor(() -> entrances.getAdapter().getItemCount() == 8));
        entrances.scrollToPosition(2);
        final View checkIn = (View) awaitText(entrances, "签到").getParent();
        final Intent[] next = new Intent[1];
        // The click is repeated on each poll until a ShowWebActivity start is seen, and the found
        // intent is kept in the array for the URL check.
        assertTrue(AppTestSupport.waitFor(() -> {
            checkIn.performClick();
            return (next[0] = AppTestSupport.nextStartedActivity(activity, ShowWebActivity.class)) != null;
        }));
        // The sign page URL is built from the server's base URL.
        assertEquals(server.getBaseUrl() + "/sign", next[0].getStringExtra("url"));
    }

    @Test
    public void discoverShowsTheServersVideosStatusesAndLives() throws Exception {
        signIn();
        HomePageActivity activity = openTab(2);
        assertTrue(activity.getCurrentFragment() instanceof DiscoverFragment);
        assertNotNull(awaitText(page(activity, VideoFragment.class), "萌宠合集"));
        assertNotNull(awaitText(page(activity, StatusListFragment.class), "下班了"));
        assertNotNull(awaitText(page(activity, LiveFragment.class), "小红"));
    }

    @Test
    public void discoverShowsAStatusWithoutImages() throws Exception {
        signIn();
        String api = server.getBaseUrl() + "/rest/1/status/";
        String created;
        // Creates a text-only status through the server's REST API before the tab opens; the \A
        // delimiter makes next() return the whole reply.
        try (java.util.Scanner in = new java.util.Scanner(new java.net.URL(api + "create?sso_tk=test-token&message="
                + java.net.URLEncoder.encode("只有文字的动态", "UTF-8")).openStream(), "UTF-8")) {
            created = in.useDelimiter("\\A").next();
        }
        // The finally block deletes the status using the id cut from the create reply: the regex
        // keeps the digits after "stid":, quoted or not, so a reply holding "stid":"57" yields 57.
        try {
            assertNotNull(awaitText(page(openTab(2), StatusListFragment.class), "只有文字的动态"));
        } finally {
            // deleted again: the other cases look for the seeded statuses at the top of the list
            new java.net.URL(api + "destroy?sso_tk=test-token&stid="
                    + created.replaceAll("(?s).*\"stid\":\"?(\\d+).*", "$1")).openStream().close();
        }
    }

    @Test
    public void discoverStatusTabsShowAndAnOfflineTapLeavesNoSpinner() throws Exception {
        signIn();
        HomePageActivity activity = openTab(2);
        View statuses = page(activity, StatusListFragment.class);
        assertNotNull(awaitText(statuses, "下班了"));
        TextView hottest = awaitText(statuses, "最热");
        assertNotNull(hottest);
        // Removing the active network just before the tap must produce the no-network toast and
        // leave the reload layout not refreshing, so no spinner is left turning.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        hottest.performClick();
        assertEquals(activity.getString(R.string.no_available_network), ShadowToast.getTextOfLatestToast());
        assertFalse(((SwipeRefreshLayout) statuses.findViewById(R.id.reload_layout)).isRefreshing());
    }

    @Test
    public void discoverStartLiveWhoseCameraRequestIsCancelledSaysItWasRefused() throws Exception {
        signIn();
        HomePageActivity activity = openTab(2);
        content(activity).findViewById(R.id.iv_discover_botton).performClick();
        // The camera request is the last permission request made by the start-live button.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // a cancelled request comes back with no results
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", asked.requestCode, Activity.RESULT_CANCELED, null);
        assertEquals("您拒绝了权限", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void followShowsDynamicsPeopleAndSubscriptions() throws Exception {
        signIn();
        HomePageActivity activity = openTab(3);
        assertTrue(activity.getCurrentFragment() instanceof FollowPageFragment);
        assertNotNull(awaitText(page(activity, FollowDynamicFragment.class), "周末外拍直播"));
        // Sub-page 1 is selected so page can find the people and subscription fragments among
        // those the pager has created.
        activity.switchTab(3, 1);
        assertNotNull(awaitText(page(activity, FollowMusicPeopleFragment.class), "小红的签名"));
        assertNotNull(awaitText(page(activity, FollowSubscriptionFragment.class), "乐迷官方"));
    }

    @Test
    public void followSubscriptionsRecommendedAccountNotFollowedOffersToFollowIt() throws Exception {
        signIn();
        HomePageActivity activity = openTab(3);
        activity.switchTab(3, 2);
        View subscriptions = page(activity, FollowSubscriptionFragment.class);
        assertNotNull(awaitText(subscriptions, "乐迷官方"));
        // The button must carry the label for an account not yet followed.
        assertEquals("关注", ((TextView) subscriptions.findViewById(R.id.follow_btn)).getText().toString());
    }

    @Test
    public void followSubscriptionsReloadedKeepTheirRowsInStepAndTakeAnAnswerWithoutData() throws Exception {
        signIn();
        String api = server.getBaseUrl() + "/rest/1/user/follow/";
        // Follows user 4 through the REST API before the tab opens; the finally block undoes it,
        // and after the reload the list is expected to hold two entries.
        new java.net.URL(api + "create?sso_tk=test-token&uid=4").openStream().close();
        try {
            HomePageActivity activity = openTab(3);
            activity.switchTab(3, 2);
            shadowOf(Looper.getMainLooper()).idle();
            FollowSubscriptionFragment subscriptions = null;
            for (Fragment page : activity.getCurrentFragment().getChildFragmentManager().getFragments()) {
                if (page instanceof FollowSubscriptionFragment) subscriptions = (FollowSubscriptionFragment) page;
            }
            FollowSubscriptionFragment shown = subscriptions;
            assertTrue(AppTestSupport.waitFor(() -> shown.followList.size() == 1));
            // back from the recommendations with follows changed: the first page is asked for again
            shown.onActivityResult(1, 1, null);
            assertTrue(AppTestSupport.waitFor(() -> shown.followList.size() == 2));
            // The adapter count must match the list size after the reload, so rows stay in step
            // with the data.
            assertEquals(2, shown.adapter.getCount());
            // An answer bean with no data is fed straight into the refresh callback; the adapter
            // must keep its two rows.
            new UserFollowsRefreshCallback(shown).onSuccess(new com.letv.bbs.bean.UserFollowsBean());
            assertEquals(2, shown.adapter.getCount());
        } finally {
            // unfollowed again: the other cases see the seeded follows
            new java.net.URL(api + "destroy?sso_tk=test-token&uid=4").openStream().close();
        }
    }

    @Test
    public void followFeedRowsSayWhatTheUserDid() throws Exception {
        signIn();
        View feed = page(openTab(3), FollowDynamicFragment.class);
        assertNotNull(awaitText(feed, "发表了帖子"));
        assertNotNull(awaitText(feed, "发布了动态"));
    }

    @Test
    public void followFeedTakesAnEntryOfAKindItDoesNotKnowAndOneWithoutAvatar() throws Exception {
        signIn();
        HomePageActivity activity = openTab(3);
        View feed = page(activity, FollowDynamicFragment.class);
        assertNotNull(awaitText(feed, "发表了帖子"));
        FollowDynamicFragment dynamics = null;
        for (Fragment page : activity.getCurrentFragment().getChildFragmentManager().getFragments()) {
            if (page instanceof FollowDynamicFragment) dynamics = (FollowDynamicFragment) page;
        }
        // Two entries of objtype vote, one with an avatar URL and one with a null avatar, cover an
        // unknown kind and a missing picture at once.
        UserFeedsBean answer = new UserFeedsBean();
        answer.data = new java.util.ArrayList<>();
        for (String avatar : new String[]{server.getBaseUrl() + "/images/avatar2.png", null}) {
            UserFeedsBean.UserFeeds entry = new UserFeedsBean.UserFeeds();
            entry.uid = "2";
            entry.username = "小红";
            entry.avatar = avatar;
            entry.objtype = "vote";
            entry.action = "发起了投票";
            entry.title = "周末去哪儿拍";
            answer.data.add(entry);
        }
        // The callback is invoked directly with the built answer instead of waiting for the
        // server.
        new FollowDataCallback(dynamics).onSuccess(answer);
        // laid out at once: the page's second first-page request (from onResume) may still answer
        // and replace the list at the next idle
        RecyclerView list = dynamics.recyclerView;
        // EXACTLY specs with the list's current width and height keep its size while forcing the
        // new rows to be bound now.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        assertNotNull(AppTestSupport.findText(feed, "周末去哪儿拍"));
    }

    @Test
    public void dailyCheckInShowsTheDaysAndOpensTheSignPage() throws Exception {
        signIn();
        View home = content(openTab(0));
        final View days = home.findViewById(R.id.signNumberView);
        // The days view is polled because it becomes visible only after the check-in data loads.
        assertTrue(AppTestSupport.waitFor(() -> days.getVisibility() == View.VISIBLE));
        home.findViewById(R.id.signButton).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShowWebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(server.getBaseUrl() + "/sign", next.getStringExtra("url"));
    }

    @Test
    public void chatButtonOpensTheChatListWithTheServersMessages() throws Exception {
        signIn();
        HomePageActivity activity = openTab(0);
        // The home tab's top-right button opens the chat list; its intent is then used to build
        // ChatActivity.
        content(activity).findViewById(R.id.topRightButton).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, next).setup().get();
        assertNotNull(awaitText(chat.getWindow().getDecorView(), "周末一起去拍照吗"));
    }

    @Test
    public void webPageLoadsAndItsBridgeOpensTheGroupItAsksFor() throws Exception {
        signIn();
        Intent open = new Intent().putExtra(ShowWebActivity.KEY_URL, server.getBaseUrl() + "/act");
        ShowWebActivity activity = Robolectric.buildActivity(ShowWebActivity.class, open).setup().get();
        final WebView web = (WebView) activity.findViewById(R.id.webview);
        // The load is asynchronous, so the shadow WebView's last loaded URL is polled until it is
        // the act page.
        assertTrue(AppTestSupport.waitFor(() -> (server.getBaseUrl() + "/act").equals(shadowOf(web).getLastLoadedUrl())));
        // The bridge registered under the name LeMeJSBridge is fetched and called directly, as
        // page script would call it.
        LeMeJSBridge bridge = (LeMeJSBridge) shadowOf(web).getJavascriptInterface("LeMeJSBridge");
        bridge.showGroupPage("手机交流", "11");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GroupBarDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("11", next.getStringExtra("id"));
    }

    @Test
    public void webPageHidesItsLoadingBarThroughItsBridge() throws Exception {
        signIn();
        ShowWebActivity activity = Robolectric.buildActivity(ShowWebActivity.class,
                new Intent().putExtra(ShowWebActivity.KEY_URL, server.getBaseUrl() + "/act")).setup().get();
        View loading = activity.findViewById(R.id.progressBar1);
        // The bar is forced visible first so the GONE check proves the bridge hid it.
        loading.setVisibility(View.VISIBLE);
        final LeMeJSBridge bridge = (LeMeJSBridge) shadowOf((WebView) activity.findViewById(R.id.webview))
                .getJavascriptInterface("LeMeJSBridge");
        // the page's script calls the bridge on the web engine's thread, not the main one
        final Throwable[] failed = new Throwable[1];
        Thread script = new Thread(() -> {
            try {
                bridge.HideLoadingPregress();
            } catch (Throwable e) {
                failed[0] = e;
            }
        });
        script.start();
        // After join, idling runs what the bridge posted to the main looper; any throwable raised
        // on the script thread is kept and fails the test.
        script.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(failed[0]);
        assertEquals(View.GONE, loading.getVisibility());
    }

    @Test
    public void webPageGivenANewIntentLoadsItsUrl() throws Exception {
        signIn();
        ActivityController<ShowWebActivity> page = Robolectric.buildActivity(ShowWebActivity.class,
                new Intent().putExtra(ShowWebActivity.KEY_URL, server.getBaseUrl() + "/act")).setup();
        final WebView web = (WebView) page.get().findViewById(R.id.webview);
        assertTrue(AppTestSupport.waitFor(() -> (server.getBaseUrl() + "/act").equals(shadowOf(web).getLastLoadedUrl())));
        // newIntent on the running activity must load the new URL in the same WebView.
        page.newIntent(new Intent().putExtra(ShowWebActivity.KEY_URL, server.getBaseUrl() + "/sign"));
        assertTrue(AppTestSupport.waitFor(() -> (server.getBaseUrl() + "/sign").equals(shadowOf(web).getLastLoadedUrl())));
    }

    @Test
    public void myPageShowsTheUsersWebPageWhoseHistoryTheBackKeyWalks() throws Exception {
        signIn();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MyFragment my = new MyFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, my).commitNow();
        // Half a second of main-looper time is run so delayed work can show the container and load
        // the page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.VISIBLE, host.findViewById(R.id.fl_my_container).getVisibility());
        WebView web = (WebView) host.findViewById(R.id.webview);
        assertNotNull(shadowOf(web).getLastLoadedUrl());

        // a link followed in the page, which the web engine keeps in its history
        shadowOf(web).pushEntryToHistory(shadowOf(web).getLastLoadedUrl());
        shadowOf(web).pushEntryToHistory(server.getBaseUrl() + "/act");
        // With two history entries the fragment's back handling must consume the key, call goBack
        // exactly once and leave the host open.
        assertTrue(my.handleKeyEvent(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(host.isFinishing());
    }

    @Test
    public void pageSharedThroughItsBridgeCarriesItsLink() throws Exception {
        signIn();
        String url = server.getBaseUrl() + "/act";
        ShowWebActivity activity = Robolectric.buildActivity(ShowWebActivity.class,
                new Intent().putExtra(ShowWebActivity.KEY_URL, url)).setup().get();
        WebView web = (WebView) activity.findViewById(R.id.webview);
        ((LeMeJSBridge) shadowOf(web).getJavascriptInterface("LeMeJSBridge")).showShare("社区活动", url, "快来参加", "onShared");
        Intent share = AppTestSupport.nextStartedActivity(activity, ShareActivity.class);
        assertEquals(url, share.getStringExtra("url"));
        assertEquals("社区活动", share.getStringExtra("title"));
    }

    @Test
    public void groupPageShowsItsStuckAndLatestThreads() throws Exception {
        signIn();
        // The group screen reads its name and id from these extras; id 11 is the same group the
        // bridge test opens.
        Intent open = new Intent().putExtra("name", "手机交流").putExtra("id", "11");
        GroupBarDetailActivity activity = Robolectric.buildActivity(GroupBarDetailActivity.class, open).setup().get();
        View page = activity.getWindow().getDecorView();
        // Both a stuck thread and a latest thread must appear on the page.
        assertNotNull(awaitText(page, "欢迎来到乐迷社区"));
        assertNotNull(awaitText(page, "新手机续航怎么样"));
    }
}
