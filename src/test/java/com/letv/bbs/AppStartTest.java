/*
 * Drives the app from a cold start the way the platform does, against local forum and account
 * servers that start once for the whole class. Every test goes through launchToLogin, which sets
 * the process up in a fixed order: it grants permissions, signs the package, describes a
 * one-activity task and delivers the sticky connectivity broadcast. Only then does it build the
 * splash, accept the consent dialog and build the login screen from the intent the splash started.
 * Tests log in from there and build the main screen from the intent the login screen records. The
 * touch helper sends real down and up events through the root view, after checking that the
 * control is fully on screen.
 */
package com.letv.bbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TabHost;

import com.letv.bbs.activity.ChatActivity;
import com.letv.bbs.activity.HomePageActivity;
import com.letv.bbs.activity.LoginActivity;
import com.letv.bbs.activity.SearchActivity;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowViewGroup;

import java.io.ByteArrayOutputStream;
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

    /**
     * Shared by every test in the class; its base URL is what the notice-URL check compares
     * against.
     */
    private static ForumServer forum;
    private static SsoServer sso;

    @BeforeClass
    public static void startServers() throws IOException {
        // Started before any test, so the settings fetch that the broadcast in launchToLogin
        // triggers finds a server answering.
        forum = ForumServer.startForApp();
        sso = new SsoServer();
        // The value that start returns is published as a system property for the whole JVM;
        // stopServers clears it again so it does not reach other test classes.
        System.setProperty(SsoServer.PROPERTY, sso.start());
    }

    @AfterClass
    public static void stopServers() {
        forum.stop();
        sso.stop();
        // Cleared after both servers stop, so a later class never sees an address that no longer
        // answers.
        System.clearProperty(SsoServer.PROPERTY);
    }

    @Before
    public void useThisApplication() throws Exception {
        // Runs before each test, so every launch starts from the application setup that
        // AppTestSupport provides.
        AppTestSupport.useThisApplication();
    }

    @Test
    public void launcherLeadsThroughConsentToLogin() throws Exception {
        // Pictures on: the welcome, consent and login screens are saved as 1-welcome, 2-consent
        // and 3-login.
        launchToLogin(true);
        // the start's fetch brought the server's settings (the web page addresses)
        Application app = RuntimeEnvironment.getApplication();
        // The expected value joins the forum's own base URL with a fixed path, so it can only
        // match once the start's fetch has stored what this server answered; waitFor keeps
        // checking because that reply arrives off the main thread.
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
        // No pictures here, because this test runs in LEGACY graphics, as its Javadoc explains.
        LoginActivity login = launchToLogin(false);
        // Log in with a name and password that the account service knows.
        ((EditText) login.findViewById(com.letv.loginsdk.R.id.account_edittext)).setText("letv_user");
        ((EditText) login.findViewById(com.letv.loginsdk.R.id.password_edittext)).setText("123456");
        login.findViewById(com.letv.loginsdk.R.id.login_button).performClick();
        // Ten-second deadline. Each round drains the main looper and then sleeps 20 ms, so replies
        // from network threads can post back between rounds; that is at most about 500 rounds.
        long end = System.currentTimeMillis() + 10000;
        while (!login.isFinishing() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // Fails here if the deadline passed before the login screen finished.
        assertTrue(login.isFinishing());

        // Robolectric only records the start of the next screen, so the test builds the main
        // screen itself from that intent.
        Intent home = shadowOf(login).getNextStartedActivity();
        assertEquals(HomePageActivity.class.getName(), home.getComponent().getClassName());
        HomePageActivity main = Robolectric.buildActivity(HomePageActivity.class, home).setup().get();
        // One second of looper time lets the main screen attach its first fragment before the
        // check.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(main.getCurrentFragment() != null);
    }

    /**
     * The way in by touch on a phone of 360 by 740 dp: each control is touched at its centre through its
     * window, as a finger does, and must be shown, more than 0 px and whole on the screen, and do its job.
     */
    @Test
    @Config(qualifiers = "w360dp-h740dp-xhdpi", shadows = {AndroidTabHost.class, AndroidTabSpec.class})
    public void phoneWalkReachesEachControlByTouch() throws Exception {
        // Pictures and touch are both on, so the consent dialog's confirm button is also reached
        // by a real tap.
        LoginActivity login = launchToLogin(true, true);
        touch(login.findViewById(com.letv.loginsdk.R.id.account_edittext));
        ((EditText) login.findViewById(com.letv.loginsdk.R.id.account_edittext)).setText("letv_user");
        touch(login.findViewById(com.letv.loginsdk.R.id.password_edittext));
        // Focus moving to the password field proves the tap landed on that field and not on
        // whatever lies above it.
        assertTrue(login.findViewById(com.letv.loginsdk.R.id.password_edittext).isFocused());
        ((EditText) login.findViewById(com.letv.loginsdk.R.id.password_edittext)).setText("123456");
        touch(login.findViewById(com.letv.loginsdk.R.id.login_button));
        assertTrue(AppTestSupport.waitFor(login::isFinishing));

        // Robolectric's native graphics set their image decoding up once, at its first use; done here, so that
        // the main screen's image loaders do not start it from several threads at once (they would deadlock).
        for (Bitmap.CompressFormat format : new Bitmap.CompressFormat[]{Bitmap.CompressFormat.PNG, Bitmap.CompressFormat.JPEG}) {
            // One 2 by 2 bitmap is compressed as PNG and then as JPEG and decoded back. Both
            // codecs are therefore set up on this thread before any loader thread needs them.
            ByteArrayOutputStream picture = new ByteArrayOutputStream();
            Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(format, 100, picture);
            BitmapFactory.decodeByteArray(picture.toByteArray(), 0, picture.size());
        }
        HomePageActivity main = Robolectric.buildActivity(HomePageActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        // Walks the tabs from last to first, so each touch lands on a different tab from the one
        // before it, and the index check proves the switch happened.
        for (int tab = main.tabHost.getTabWidget().getTabCount() - 1; tab >= 0; tab--) {
            touch(main.tabHost.getTabWidget().getChildTabViewAt(tab));
            assertEquals(tab, main.tabHost.getCurrentTab());
            // Gives the newly shown fragment a second to build its view before its height is read.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            View page = main.getCurrentFragment().getView();
            assertTrue("tab " + tab + " shows its page", page.isShown() && page.getHeight() > 0);
            // Saved as 4-tab0 through 4-tabN, one picture per tab.
            AppTestSupport.saveScreen(main.getWindow().getDecorView(), "4-tab" + tab);
        }
        // The top-left button must start the search screen and the top-right one the chat screen;
        // both are reached by touch like the tabs.
        touch(main.findViewById(R.id.topLeftButton));
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        touch(main.findViewById(R.id.topRightButton));
        assertNotNull(AppTestSupport.nextStartedActivity(main, ChatActivity.class));
    }

    /** Touches the view at its centre through its window, after checking that it is whole on the screen. */
    private static void touch(View view) {
        // Screen size in pixels: 360 by 740 dp at xhdpi gives 720 by 1480 px.
        DisplayMetrics screen = view.getResources().getDisplayMetrics();
        Rect shown = new Rect();
        // Failure messages use the view's resource entry name when it has an id, and otherwise its
        // toString.
        String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
        // getGlobalVisibleRect returns false when no part of the view is visible, so a view that
        // is laid out but scrolled away fails here.
        assertTrue(name + " is shown", view.isShown() && view.getGlobalVisibleRect(shown));
        // The visible rectangle must be as big as the view itself: a 200 px wide button with only
        // 150 px visible fails as clipped.
        assertTrue(name + " is more than 0 px and whole: " + shown, view.getWidth() > 0 && view.getHeight() > 0
                && shown.width() == view.getWidth() && shown.height() == view.getHeight());
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        // The view's screen position plus its size must stay inside the display, e.g. x 20 + width
        // 700 must be at most 720.
        assertTrue(name + " is on the screen: " + shown, at[0] >= 0 && at[1] >= 0
                && at[0] + view.getWidth() <= screen.widthPixels && at[1] + view.getHeight() <= screen.heightPixels);
        int[] window = new int[2];
        // Window coordinates, because events dispatched to the root view are read relative to the
        // window. For example, a 100 by 40 view at (20, 300) is touched at (70, 320).
        view.getLocationInWindow(window);
        float x = window[0] + view.getWidth() / 2f, y = window[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View root = view.getRootView();
        // A down and an up at the same point, 50 ms apart, make a tap; sending them to the root
        // lets the hierarchy route them the way it routes a finger.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the click handlers and other work that the tap posted.
        ShadowLooper.idleMainLooper();
    }

    /** Android's own TabHost: Robolectric's shadow puts the tab indicators over the whole host. */
    @Implements(TabHost.class)
    public static class AndroidTabHost extends ShadowViewGroup {
    }

    /** Android's own TabSpec, whose indicator goes to the tab bar. */
    @Implements(TabHost.TabSpec.class)
    public static class AndroidTabSpec {
    }

    /**
     * Launches without touch, clicking the consent button directly.
     */
    private LoginActivity launchToLogin(boolean pictures) throws IOException {
        return launchToLogin(pictures, false);
    }

    /**
     * Leads from process start to the login screen and returns it. It fails if the launcher does
     * not open the splash, or if the splash does not go on to the login screen.
     */
    private LoginActivity launchToLogin(boolean pictures, boolean byTouch) throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        // The manifest's Application must be the one Robolectric created, or the rest of the setup
        // would run against the wrong class.
        assertTrue(app instanceof LeMeCommunityApplication);
        // Granted up front so that no runtime permission prompt interrupts the start.
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE",
                "android.permission.CAMERA", "android.permission.GET_ACCOUNTS",
                "android.permission.RECORD_AUDIO");
        // An installed app is signed (the face SDK hashes the signature when the login screen opens).
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature(new byte[]{0x30, 0x01, 0x02})};
        // Started from the launcher: the app's task holds only the splash.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        // The splash is the top and only activity, the state a launcher start leaves.
        task.topActivity = new ComponentName(app, WelcomeActivity.class);
        task.numActivities = 1;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));

        // As Android does, the receiver that the application registered gets the sticky connectivity
        // broadcast (the network is up): the launcher's call then fetches settings, config and error codes.
        NetworkInfo network = ((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // Sent only after the network info is read, so the extra carries the active network and
        // the application's receiver sees it as up.
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, network));
        // Lets the receiver run and start the fetches before the splash is built.
        ShadowLooper.idleMainLooper();

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher intent must name the splash, which proves the manifest's launcher entry.
        assertEquals(WelcomeActivity.class.getName(), launch.getComponent().getClassName());
        // setup takes the splash through create, start and resume, which shows the consent dialog.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        if (pictures) AppTestSupport.saveScreen(welcome.getWindow().getDecorView(), "1-welcome");

        // First start: the network-use consent; agree as a person would.
        PromptDialog consent = (PromptDialog) ShadowDialog.getLatestDialog();
        // The consent dialog is the latest dialog shown; a cast failure here means something else
        // opened first.
        if (pictures) AppTestSupport.saveScreen(consent.getWindow().getDecorView(), "2-consent");
        if (byTouch) touch(consent.getConfirmButton());
        else consent.getConfirmButton().performClick();
        // Two seconds of looper time let the splash move on after consent and record its start of
        // the next screen.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        Intent next = shadowOf(welcome).getNextStartedActivity();
        // The splash must lead to the login screen and to no other.
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        // The login screen is built from the splash's own intent, so it gets the extras the splash
        // put there.
        if (pictures) AppTestSupport.saveScreen(login.getWindow().getDecorView(), "3-login");
        return login;
    }
}
