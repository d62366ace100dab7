/*
 * Drives ApiDemoActivity under Robolectric against the server set up by ForumServerTest, and
 * checks each result through the log lines the screen writes under LOG_TAG. awaitLog is the shared
 * wait: it idles the main looper and scans the captured log until a line matches, so callbacks
 * posted to the main thread get their turn to run. Each test first signs in through AppTestSupport
 * and starts from an empty log. The logged-out test removes the accounts again, and the
 * unreachable-server test points the forum.api.url property elsewhere and restores it afterwards.
 */
package com.letv.bbs.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import java.util.ArrayList;

import com.letv.bbs.AppTestSupport;
import com.letv.bbs.R;
import com.letv.bbs.account.AccountHelper;
import com.letv.bbs.bean.LePaiLiveThreadBean;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.manager.LePaiManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import com.letv.bbs.ForumServerTest;

/**
 * The API demo screen against the forum server stand-in: its calls are answered and each callback
 * logs its answer, and the follow-up calls that the callbacks make are answered too.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiDemoActivityTest extends ForumServerTest {

    /**
     * Only lines under this exact tag are searched, so lines logged by other classes never satisfy
     * awaitLog.
     */
    private static final String LOG_TAG = "LEME-[TestActivity]-";


    @Before
    public void signIn() throws Exception {
        AppTestSupport.signIn();
        // Clearing after sign-in keeps the lines logged while signing in out of every search, so a
        // test sees only what its own screen logged.
        ShadowLog.clear();
    }

    /** Idles the main looper until a log line of the demo contains the text, or fails. */
    static String awaitLog(String text) throws InterruptedException {
        // The loop idles, scans and sleeps 10 ms in turn for up to 15 seconds of wall time, so
        // work that posts to the main looper later is picked up by a later pass.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // The whole log is scanned on every pass, so a line written before this call still
            // matches, and the earliest matching line in log order is the one returned.
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(LOG_TAG)) {
                if (item.msg.contains(text)) {
                    return item.msg;
                }
            }
            Thread.sleep(10);
        }
        // Reached only when the deadline passes with no matching line, which fails the calling
        // test.
        throw new AssertionError("no log line with \"" + text + "\"");
    }

    @Test
    public void callsAreAnsweredThroughTheirCallbacks() throws Exception {
        Robolectric.buildActivity(ApiDemoActivity.class).setup();
        // each answer is read into the callback's bean: data is there, not the null of an error
        assertFalse(awaitLog("MiscSignInfoBean onSuccess").endsWith("null"));
        assertTrue(awaitLog("FavoriteListBean onSuccess").startsWith("FavoriteListBean onSuccess [UserFavorites{"));
        assertTrue(awaitLog("testUserFeeds onSuccess").startsWith("testUserFeeds onSuccess [UserFeeds{"));
        assertTrue(awaitLog("TopicCategoriesBean onSuccess").contains("catname"));
    }

    @Test
    public void callbacksCarryOnWithTheIdsTheServerGave() throws Exception {
        Robolectric.buildActivity(ApiDemoActivity.class).setup();
        // topic tags -> subscribe to the first tag the server lists, and load the user's tags
        awaitLog("TopicTagsBean onSuccess [TopicTags{tagid='201'");
        // awaitLog is called twice, once for the failure message and once for the line under test,
        // and both calls return the same first matching line.
        assertTrue(awaitLog("testTopicSubscribe onSuccess"), awaitLog("testTopicSubscribe onSuccess").contains("ret='0'"));
        assertFalse(awaitLog("testUserTags onSuccess").endsWith("null"));
    }

    @Test
    public void closedScreenNoLongerTakesTheLiveThreadsReply() throws Exception {
        // The screen goes through its whole lifecycle to destroy before the request is made, so
        // any onLiveThreadListChange line logged afterwards would have to come from the closed
        // screen.
        Robolectric.buildActivity(ApiDemoActivity.class).setup().pause().stop().destroy();
        final LePaiManager lePai = LePaiManager.getInstance(RuntimeEnvironment.getApplication());
        // Emptying the list first lets the wait below tell the fresh reply apart from threads left
        // over by an earlier test.
        lePai.replaceLiveThreads(new ArrayList<LePaiLiveThreadBean.LePaiLiveThread>());
        HttpRequestFactory.getLiveThreads(RuntimeEnvironment.getApplication(), lePai.createLiveThreadCallback(), 0, "small", 10);
        // waitFor returns true once the manager holds threads from this reply, and only then is
        // the log checked for a list-change line.
        assertTrue(AppTestSupport.waitFor(() -> !lePai.getLiveThreads().isEmpty()));
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(LOG_TAG)) {
            assertFalse(item.msg, item.msg.contains("onLiveThreadListChange"));
        }
    }

    @Test
    public void unreachableServerEndsInTheFailureCallbacks() throws Exception {
        // Port 1 on the local host normally refuses the connection, so the first call fails and
        // its onFailure line is logged.
        System.setProperty("forum.api.url", "http://127.0.0.1:1");
        try {
            Robolectric.buildActivity(ApiDemoActivity.class).setup();
            awaitLog("MiscSignInfoBean onFailure");
        } finally {
            // Restored in finally, so later tests reach the server again even when the wait above
            // fails.
            System.setProperty("forum.api.url", server.getBaseUrl());
        }
    }

    @Test
    public void loggedOutScreenAsksForLogin() {
        AccountManager accounts = AccountManager.get(RuntimeEnvironment.getApplication());
        // Removes every account of the app's type, undoing the sign-in done before each test.
        for (Account account : accounts.getAccountsByType(AccountHelper.ACCOUNT_TYPE)) {
            accounts.removeAccountExplicitly(account);
        }
        ApiDemoActivity activity = Robolectric.buildActivity(ApiDemoActivity.class).setup().get();
        TextView result = (TextView) activity.findViewById(R.id.result_tv);
        assertEquals(activity.getString(R.string.test_error_login), result.getText().toString());
        // The result view is clickable in this logged-out state; the signed-in test checks that it
        // is not.
        assertTrue(result.isClickable());
    }

    @Test
    public void loggedInScreenShowsTheAccount() throws Exception {
        ApiDemoActivity activity = Robolectric.buildActivity(ApiDemoActivity.class).setup().get();
        TextView result = (TextView) activity.findViewById(R.id.result_tv);
        // The account text appears only after the main looper runs, so the loop idles for up to 5
        // seconds until the text starts with "Msg:" before checking the token set at sign-in.
        long end = System.currentTimeMillis() + 5000;
        while (!result.getText().toString().startsWith("Msg:") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(result.getText().toString(), result.getText().toString().contains("token = test-token"));
        assertFalse(result.isClickable());
    }
}
