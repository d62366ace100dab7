/*
 * Checks AccountHelper on a plain Application. Login state comes from AccountManager accounts that
 * signIn writes directly, so no SDK login screen is involved. Tests that need the SDK call
 * helper.init() first, as application start does. Tests that reach the network start an SsoServer
 * and always stop it in finally. Asynchronous results are collected through one-element flag
 * arrays and polled with AppTestSupport.waitFor.
 */
package com.letv.bbs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.letv.bbs.AppTestSupport;
import com.letv.bbs.activity.LoginActivity;
import com.letv.loginsdk.R;
import com.letv.loginsdk.LetvLoginSdkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import sso.server.SsoServer;

/**
 * The login state that the app reads from the login SDK's account, the check of a saved login at
 * start, and logout through the SDK.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountHelperTest {

    /**
     * The application is selected before getInstance is called, so the helper is given this test's
     * context.
     */
    private AccountHelper helper() throws Exception {
        AppTestSupport.useThisApplication();
        return AccountHelper.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Writes an account of AccountHelper.ACCOUNT_TYPE with the three user-data keys that the
     * helper reads back; no password or extras are set.
     */
    private void signIn(String name, String uid, String token) {
        AccountManager accounts = AccountManager.get(RuntimeEnvironment.getApplication());
        Account account = new Account(name, AccountHelper.ACCOUNT_TYPE);
        accounts.addAccountExplicitly(account, null, null);
        accounts.setUserData(account, AccountHelper.KEY_LOGIN_NAME, name);
        accounts.setUserData(account, AccountHelper.KEY_UID, uid);
        accounts.setUserData(account, AccountHelper.KEY_TOKEN, token);
    }

    @Test
    public void signedInUserIsReadFromTheSdkAccount() throws Exception {
        AccountHelper helper = helper();
        // Before any account exists, the user id is the empty string, not null.
        assertFalse(helper.isLoggedIn());
        assertEquals("", helper.getUserId());

        // After this call the same helper instance reports the login, so its state is read from
        // AccountManager at each call.
        signIn("leme_user", "1001", "sso-token");

        assertTrue(helper.isLoggedIn());
        assertEquals("1001", helper.getUserId());
        assertEquals("sso-token", helper.getToken());
        // without a nick name the login name is shown
        assertEquals("leme_user", helper.getNickName());
    }

    @Test
    public void logoutRemovesTheLoginAndReportsDone() throws Exception {
        AccountHelper helper = helper();
        // as LeMeCommunityApplication.onCreate does
        helper.init();
        signIn("leme_user", "1001", "sso-token");
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        // A one-element array lets the anonymous listener set a flag that the test reads
        // afterwards.
        final boolean[] done = {false};

        helper.logout(activity, new ActionListener() {
            @Override
            public void onDone() {
                done[0] = true;
            }
        });

        // Asserted without a wait, so onDone must already have run by the time logout returns.
        assertTrue(done[0]);
        assertFalse(helper.isLoggedIn());
        // Logout removes the account itself, not only the helper's view of it.
        assertEquals(0, AccountManager.get(activity).getAccountsByType(AccountHelper.ACCOUNT_TYPE).length);
    }

    /** The login page's third-party choice offers the sign-ins of the app's area (CN), so no Facebook row. */
    @Test
    public void loginPageOffersTheThirdPartySignInsOfTheAppsArea() throws Exception {
        SsoServer sso = new SsoServer();
        sso.start();
        try {
            // as LeMeCommunityApplication.onCreate does
            helper().init();
            // super ID's SDK asks its app-token server, which has no stand-in here
            LetvLoginSdkManager.superIdLogin = false;
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            // The click opens the third-party choice as a popup window, which the next line takes
            // as the latest popup.
            login.findViewById(R.id.third_part_login).performClick();
            View choice = shadowOf(login.getApplication()).getLatestPopupWindow().getContentView();

            assertEquals(View.VISIBLE, choice.findViewById(R.id.qq_login).getVisibility());
            assertEquals(View.GONE, choice.findViewById(R.id.facebook_login).getVisibility());
        } finally {
            sso.stop();
        }
    }

    @Test
    public void aLoginTheAccountServerRejectsIsClearedAtTheCheck() throws Exception {
        SsoServer sso = new SsoServer();
        // start returns the server's base URL, which the next wait compares against.
        final String base = sso.start();
        try {
            final AccountHelper helper = helper();
            // as LeMeCommunityApplication.onCreate does: the SDK, then the check of the saved login
            helper.init();
            // Waits until init has pointed the SDK at this server, so the login check below goes
            // to it; the wait's result is not asserted.
            AppTestSupport.waitFor(() -> base.equals(LetvLoginSdkManager.domainName));
            // The account server rejects this token, which leads the check into onError.
            signIn("leme_user", "1001", "expired-token");
            final boolean[] rejected = {false};

            helper.checkLoginStatus(new LogoutListener() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError() {
                    rejected[0] = true;
                }
            });

            // The rejection arrives asynchronously, and the helper must report logged out once it
            // has.
            assertTrue(AppTestSupport.waitFor(() -> rejected[0]));
            assertFalse(helper.isLoggedIn());
        } finally {
            sso.stop();
        }
    }
}
