/*
 * Starts the real application under Robolectric and walks the first-start path from the launcher
 * to login, and then on to the main screen. The forum and SSO servers run once per class, and the
 * SSO address is passed as a system property. Before each test, useThisApplication points the
 * app's singletons at that test's Application. launchToLogin sets up what a real start would see:
 * granted permissions, a package signature, a launcher task and a connectivity broadcast. It then
 * goes from WelcomeActivity through the consent dialog to LoginActivity, saving a picture of each
 * step when asked.
 */
package com.letv.bbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;

import com.letv.bbs.activity.HomePageActivity;
import com.letv.bbs.activity.LoginActivity;
import com.letv.bbs.activity.WelcomeActivity;
import com.letv.bbs.utils.ConfigPreferences;
import com.letv.shared.widget.PromptDialog;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import forum.server.ForumServer;
import sso.server.SsoServer;

/**
 * The start: the app as Android starts it (the manifest's Application, then its launcher), against the
 * forum API and account replacements on this machine. It follows where the launcher leads and saves a
 * picture of each screen under target/screens/ (mvn test -Dtest=AppStartTest).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    private static ForumServer forum;
    private static SsoServer sso;

    @BeforeClass
    public static void startServers() throws IOException {
        forum = ForumServer.startForApp();
        sso = new SsoServer();
        // start returns the server's address, which the property carries for the whole class.
        System.setProperty(SsoServer.PROPERTY, sso.start());
    }

    @AfterClass
    public static void stopServers() {
        forum.stop();
        sso.stop();
        // Cleared after the stop, so later test classes do not see the address of a server that is
        // gone.
        System.clearProperty(SsoServer.PROPERTY);
    }

    @Before
    public void useThisApplication() throws Exception {
        // Each test runs in a fresh Application; without this call the singletons would still hold
        // the first test's context.
        AppTestSupport.useThisApplication();
    }

    @Test
    public void launcherLeadsThroughConsentToLogin() throws Exception {
        launchToLogin(true);
        // the start's fetch brought the server's settings (the web page addresses)
        Application app = RuntimeEnvironment.getApplication();
        // The settings fetch is asynchronous, so the test waits up to ten seconds for the notice
        // url (the forum base url plus the notice path) to be saved.
        assertTrue(AppTestSupport.waitFor(() -> (forum.getBaseUrl() + "/home.php?mod=space&do=notice")
                .equals(ConfigPreferences.getInstance(app).getNoticeUrl())));
    }

    /**
     * On to the main screen after a login. Pictures are taken with native graphics only up to the
     * login screen: the main screen decodes images on worker threads, which that mode can't serve.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void loginLeadsToTheMainScreen() throws Exception {
        LoginActivity login = launchToLogin(false);
        // Log in with a name and password that the account service knows.
        ((EditText) login.findViewById(com.letv.loginsdk.R.id.account_edittext)).setText("letv_user");
        ((EditText) login.findViewById(com.letv.loginsdk.R.id.password_edittext)).setText("123456");
        login.findViewById(com.letv.loginsdk.R.id.login_button).performClick();
        // A wall-clock deadline of ten seconds: the login answer comes back on another thread, so
        // the loop idles the main looper and sleeps until the activity finishes.
        long end = System.currentTimeMillis() + 10000;
        while (!login.isFinishing() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(login.isFinishing());

        // A finished login leaves the intent for HomePageActivity in its shadow's list of started
        // activities.
        Intent home = shadowOf(login).getNextStartedActivity();
        assertEquals(HomePageActivity.class.getName(), home.getComponent().getClassName());
        HomePageActivity main = Robolectric.buildActivity(HomePageActivity.class, home).setup().get();
        // Runs the main-looper tasks due within one second of looper time, before checking that
        // the main screen has a current fragment.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(main.getCurrentFragment() != null);
    }

    private LoginActivity launchToLogin(boolean pictures) throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        // Confirms that Robolectric built the manifest's Application class rather than a plain
        // Application.
        assertTrue(app instanceof LeMeCommunityApplication);
        // Granted up front, as on a device where the user has already allowed them.
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE",
                "android.permission.CAMERA", "android.permission.GET_ACCOUNTS",
                "android.permission.RECORD_AUDIO");
        // An installed app is signed (the face SDK hashes the signature when the login screen opens).
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature(new byte[]{0x30, 0x01, 0x02})};
        // Started from the launcher: the app's task holds only the splash.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, WelcomeActivity.class);
        // numActivities 1: the splash is alone in its task.
        task.numActivities = 1;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));

        // As Android does, the receiver that the application registered gets the sticky connectivity
        // broadcast (the network is up): the launcher's call then fetches settings, config and error codes.
        NetworkInfo network = ((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // Sent sticky, so a receiver that registers later still gets it; the extra carries the
        // shadow's active network info.
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, network));
        // Runs, before the launcher starts, the work that the receiver posted to the main looper.
        ShadowLooper.idleMainLooper();

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launch intent comes from the manifest's launcher entry, and it must name
        // WelcomeActivity.
        assertEquals(WelcomeActivity.class.getName(), launch.getComponent().getClassName());
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        // Pictures are saved only when asked; the numbered prefixes make the files sort in screen
        // order.
        if (pictures) AppTestSupport.saveScreen(welcome.getWindow().getDecorView(), "1-welcome");

        // First start: the network-use consent; agree as a person would.
        PromptDialog consent = (PromptDialog) ShadowDialog.getLatestDialog();
        if (pictures) AppTestSupport.saveScreen(consent.getWindow().getDecorView(), "2-consent");
        consent.getConfirmButton().performClick();
        // Advances the main looper two seconds, covering work posted with a delay after consent.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        // The started activity is only recorded, so it is built by hand below with the same
        // intent.
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        if (pictures) AppTestSupport.saveScreen(login.getWindow().getDecorView(), "3-login");
        // setup() has already created, started and resumed the returned activity.
        return login;
    }
}
