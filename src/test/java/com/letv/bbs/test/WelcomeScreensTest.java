/*
 * Opens TestActivity, WelcomActivity and WelcomeActivity2 under Robolectric and checks their login
 * text, their click handling and their callbacks against the server from ForumServerTest. Two
 * sign-in paths are used: the local signIn adds a system account of type com.letv with a
 * tokenTypeLetv token, while the last test uses AppTestSupport.signIn instead. awaitText and the
 * log loop in the last test both idle the main looper between short sleeps until the expected text
 * appears or a deadline passes. The log is cleared before each test, so log searches see only the
 * current screen.
 */
package com.letv.bbs.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import com.letv.bbs.AppTestSupport;
import com.letv.bbs.R;
import com.letv.bbs.bean.LePaiLiveThreadBean;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.manager.LePaiManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import com.letv.bbs.ForumServerTest;

/**
 * The test screens TestActivity, WelcomActivity and WelcomeActivity2: they open, show the login
 * state and run what their listeners say.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WelcomeScreensTest extends ForumServerTest {


    @Before
    public void clearLog() throws Exception {
        ShadowLog.clear();
    }

    /** Signs in through the system account that TestActivity and WelcomActivity read (AccountUtil). */
    private static void signIn() {
        AccountManager accounts = AccountManager.get(RuntimeEnvironment.getApplication());
        // The account type and the token type below have to match what the screens look up, and
        // the token text is what welcomActivityShowsTheSignedInAccount expects to find.
        Account account = new Account("tester", "com.letv");
        accounts.addAccountExplicitly(account, null, null);
        accounts.setAuthToken(account, "tokenTypeLetv", "test-token");
    }

    /**
     * Returns the text as it stands when the prefix appears or the 10 second deadline passes,
     * leaving any failure to the caller's assertion.
     */
    private static String awaitText(TextView view, String start) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!view.getText().toString().startsWith(start) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return view.getText().toString();
    }

    @Test
    public void testActivityShowsLoggedOutStateAndSendsHearts() {
        Activity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        TextView message = (TextView) activity.findViewById(R.id.tv_show_msg);
        assertEquals(activity.getString(R.string.str_msg_nologin), message.getText().toString());
        assertTrue(message.isClickable());
        ViewGroup periscope = (ViewGroup) activity.findViewById(R.id.periscope);
        // One tap on the praise icon is expected to add exactly one child view to the periscope
        // container.
        activity.findViewById(R.id.iv_praise).performClick();
        assertEquals(1, periscope.getChildCount());
    }

    @Test
    public void closedTestActivityNoLongerTakesTheLiveThreadsReply() throws Exception {
        ActivityController<TestActivity> screen = Robolectric.buildActivity(TestActivity.class).setup();
        // The view is looked up before destroy so that its text can still be read once the screen
        // is gone.
        TextView message = (TextView) screen.get().findViewById(R.id.tv_show_msg);
        screen.pause().stop().destroy();
        final LePaiManager lePai = LePaiManager.getInstance(RuntimeEnvironment.getApplication());
        // Emptying the list lets the wait below tell the fresh reply apart from threads left over
        // by an earlier test.
        lePai.replaceLiveThreads(new ArrayList<LePaiLiveThreadBean.LePaiLiveThread>());
        HttpRequestFactory.getLiveThreads(RuntimeEnvironment.getApplication(), lePai.createLiveThreadCallback(), 0, "small", 10);
        assertTrue(AppTestSupport.waitFor(() -> !lePai.getLiveThreads().isEmpty()));
        // The message still shows the logged-out text after the reply has arrived, which is how
        // the test shows that the destroyed screen took no part of it.
        assertEquals(screen.get().getString(R.string.str_msg_nologin), message.getText().toString());
    }

    @Test
    public void welcomActivityShowsTheSignedInAccount() throws Exception {
        signIn();
        Activity activity = Robolectric.buildActivity(WelcomActivity.class).setup().get();
        TextView message = (TextView) activity.findViewById(R.id.tv_show_msg);
        assertTrue(awaitText(message, "Msg:").contains("token = test-token"));
    }

    @Test
    public void welcomeActivity2LoggedOutAsksForLogin() {
        Activity activity = Robolectric.buildActivity(WelcomeActivity2.class).setup().get();
        TextView status = (TextView) activity.findViewById(R.id.status_txt);
        // With no account, the status view shows the log_status string and is clickable.
        assertEquals(activity.getString(R.string.log_status), status.getText().toString());
        assertTrue(status.isClickable());
    }

    @Test
    public void welcomeActivity2LoggedInShowsTheAccountAndGetsTheUserIdentity() throws Exception {
        AppTestSupport.signIn();
        Activity activity = Robolectric.buildActivity(WelcomeActivity2.class).setup().get();
        TextView status = (TextView) activity.findViewById(R.id.status_txt);
        assertTrue(awaitText(status, "Msg:").contains("test-token"));
        // After the account text shows, the loop waits up to 10 seconds for a line tagged
        // LEME-[WelcomActivity]- that starts with identity------>, and the test takes that line as
        // the user/show answer reaching IdentityListener.
        long end = System.currentTimeMillis() + 10000;
        boolean logged = false;
        while (!logged && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("LEME-[WelcomActivity]-")) {
                // The |= keeps the flag set once any line has matched, so the loop stops after the
                // pass that finds it.
                logged |= item.msg.startsWith("identity------>");
            }
            Thread.sleep(10);
        }
        assertTrue("the user/show answer did not reach IdentityListener", logged);
    }
}
