package com.letv.bbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.letv.bbs.constants.AppConstants;
import com.letv.bbs.constants.IntentKeys;
import com.letv.bbs.db.DatabaseHelper;
import com.letv.bbs.db.DatabaseManager;
import com.letv.bbs.db.ErrorCodeTable;
import com.letv.bbs.download.DownloadCache;
import com.letv.bbs.home.HomeHotFragment;
import com.letv.bbs.utils.ConfigPreferences;
import com.letv.bbs.utils.PreferencesUtil;
import com.letv.bbs.utils.UrlUtils;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

import java.io.IOException;
import java.lang.reflect.Field;

import forum.server.ForumServer;

/**
 * The settings, config and error-code fetch at start (LeMeCommunityApplication.initHttpRequest):
 * what it stores, under the names that the screens and the next start read.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigFetchTest {

    private static ForumServer forum;
    private LeMeCommunityApplication app;

    @BeforeClass
    public static void startServer() throws IOException {
        forum = ForumServer.startForApp();
    }

    @AfterClass
    public static void stopServer() {
        forum.stop();
    }

    @Before
    public void useThisApplication() throws Exception {
        AppTestSupport.useThisApplication();
        app = (LeMeCommunityApplication) RuntimeEnvironment.getApplication();
        // onCreate ran before: its preferences, page addresses and database are this test's
        app.prefs = PreferencesUtil.getInstance(app);
        for (Field instance : new Field[]{UrlUtils.class.getDeclaredField("mInstance"),
                ConfigPreferences.class.getDeclaredField("instance"), DatabaseManager.class.getDeclaredField("instance")}) {
            instance.setAccessible(true);
            instance.set(null, null);
        }
        DatabaseManager.initialize(new DatabaseHelper(app));
        DownloadCache.entries.clear();
    }

    /** The fetched random start page of the home feed and default city live on in the process: back to none. */
    @After
    public void forgetFetchedConfig() {
        HomeHotFragment.minPage = HomeHotFragment.maxPage = HomeHotFragment.pageSpan = -1;
        IntentKeys.DEFAULT_APP_ID = IntentKeys.SESSION_TOKEN = null;
    }

    @Test
    public void startFetchStoresWhatTheAppReadsLater() throws Exception {
        // the connectivity broadcast that the application's receiver hears first, then the splash's call
        NetworkInfo network = ((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, network)
                .putExtra(ConnectivityManager.EXTRA_OTHER_NETWORK_INFO, network));
        app.initHttpRequest();
        final PreferencesUtil prefs = PreferencesUtil.getInstance(app);
        assertTrue(AppTestSupport.waitFor(() -> prefs.getLong("errorcode_ver_2", 0) == 1
                && ConfigPreferences.getInstance(app).getNoticeUrl() != null));

        // settings: the web page addresses
        assertEquals(forum.getBaseUrl() + "/forum.php?mod=viewthread&tid=7&page=2",
                ConfigPreferences.getInstance(app).getThreadUrl("7", "2"));
        assertEquals(forum.getBaseUrl() + "/home.php?mod=space&do=notice", ConfigPreferences.getInstance(app).getNoticeUrl());
        // config: the splash's wait, the activities link, the service account, the live TTL
        assertEquals("3", prefs.getString("welcome_timeout", "0"));
        assertEquals(forum.getBaseUrl() + "/activity", prefs.getString("activity_url", ""));
        assertEquals("4", prefs.getString("customer_service_uid", ""));
        assertEquals("30", prefs.getString("livethread_ttl_key", ""));
        assertEquals(forum.getBaseUrl() + "/activity", AppConstants.userToken);
        assertTrue(prefs.getString("user_group", "").contains("\"groupid\":\"10\""));
        assertEquals("1", prefs.getString("report_log_version", ""));
        // error codes: the messages shown for a failed request, and kept for the next start
        assertEquals("请先登录", DownloadCache.entries.get("10001"));
        DownloadCache.entries.clear();
        ErrorCodeTable.initErrorMap();
        assertEquals("参数错误", DownloadCache.entries.get("10002"));
    }

    /** The next start, with the push quiet time that a config stored: one of its four parts empty. */
    public static class StartWithAnEmptyQuietTimePart extends LeMeCommunityApplication {
        @Override
        public void onCreate() {
            try {
                Field instance = PreferencesUtil.class.getDeclaredField("instance");
                instance.setAccessible(true);
                instance.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
            PreferencesUtil.getInstance(this).putString("umeng_push_rest_time", "22,,7,0");
            super.onCreate();
        }
    }

    @Test
    @Config(application = StartWithAnEmptyQuietTimePart.class)
    public void aStoredQuietTimeWithAnEmptyPartDoesNotStopTheStart() {
        // The start went on past the push set-up: it listens for the network.
        boolean listens = false;
        for (ShadowApplication.Wrapper receiver : shadowOf(app).getRegisteredReceivers()) {
            listens |= receiver.getBroadcastReceiver() instanceof ConnectivityReceiver;
        }
        assertTrue(listens);
    }
}
