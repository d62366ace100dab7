package com.letv.bbs.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.account.AccountHelper;
import com.letv.bbs.activity.HomePageActivity;
import com.letv.bbs.activity.LoginActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import forum.server.ForumServer;

/**
 * The main screen against the forum server stand-in: each tab opens and shows what the server
 * holds.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private static ForumServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ForumServer.startForApp();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** AccountHelper keeps the first test's application; each test starts from its own. */
    @Before
    public void forgetAccountHelper() throws Exception {
        java.lang.reflect.Field instance = AccountHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private static void signIn() {
        AccountManager accounts = AccountManager.get(RuntimeEnvironment.getApplication());
        Account account = new Account("tester", AccountHelper.ACCOUNT_TYPE);
        accounts.addAccountExplicitly(account, null, null);
        accounts.setUserData(account, AccountHelper.KEY_TOKEN, "test-token");
    }

    /** Idles the main looper until a shown TextView under root holds the text, or ten seconds pass. */
    private static TextView awaitText(View root, String text) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            TextView found = findText(root, text);
            if (found != null) return found;
            Thread.sleep(20);
        }
        return null;
    }

    private static TextView findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static HomePageActivity openTab(int tab) {
        HomePageActivity activity = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        activity.switchTab(tab, -1);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static View content(HomePageActivity activity) {
        Fragment current = activity.getCurrentFragment();
        assertNotNull(current);
        return current.getView();
    }

    @Test
    public void homeFeedShowsTheServersThreads() throws Exception {
        signIn();
        HomePageActivity activity = openTab(0);
        assertTrue(activity.getCurrentFragment() instanceof HomeFragment);
        assertNotNull(awaitText(content(activity), "欢迎来到乐迷社区"));
    }

    @Test
    public void plazaAsksLoggedOutUsersToLogIn() throws Exception {
        HomePageActivity activity = openTab(1);
        assertTrue(activity.getCurrentFragment() instanceof PlazaFragment);
        View login = content(activity).findViewById(R.id.plaza_login_layout);
        assertNotNull(login);
        login.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void plazaShowsTopicsWhenLoggedIn() throws Exception {
        signIn();
        HomePageActivity activity = openTab(1);
        assertEquals(View.GONE, content(activity).findViewById(R.id.plaza_loading_view).getVisibility());
    }

    @Test
    public void plazaGroupPageShowsHotGroupsThroughCateManager() throws Exception {
        signIn();
        HomePageActivity activity = openTab(1);
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) content(activity).findViewById(R.id.plaza_view_pager);
        pager.setCurrentItem(2);
        assertNotNull(awaitText(pager, "手机交流"));
    }

    @Test
    public void sameCityPageShowsTheChosenCitysThreads() throws Exception {
        signIn();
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
}
