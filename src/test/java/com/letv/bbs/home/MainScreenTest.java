package com.letv.bbs.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.letv.bbs.account.AccountHelper;
import com.letv.bbs.activity.HomePageActivity;

import org.junit.AfterClass;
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

    private static void signIn() {
        AccountManager accounts = AccountManager.get(RuntimeEnvironment.getApplication());
        Account account = new Account("tester", AccountHelper.ACCOUNT_TYPE);
        accounts.addAccountExplicitly(account, null, null);
        accounts.setUserData(account, AccountHelper.KEY_TOKEN, "test-token");
    }

    /** Idles the main looper until the condition holds or ten seconds pass. */
    static boolean await(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return true;
            Thread.sleep(20);
        }
        return false;
    }

    @Test
    public void homeTabOpensFirst() throws Exception {
        signIn();
        HomePageActivity activity = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment current = activity.getCurrentFragment();
        assertNotNull(current);
        assertTrue(current instanceof HomeFragment);
    }
}
