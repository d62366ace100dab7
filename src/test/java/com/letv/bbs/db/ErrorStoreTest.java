/*
 * Exercises the error store behind DatabaseManager. ErrorReporter builds and inserts error
 * messages through the content resolver, and ErrorTable reads them back. ErrorCodeTable keeps the
 * server's error codes in the static DownloadCache.entries map. A crash on a worker thread is
 * recorded and later uploaded when WelcomeActivity starts. openDatabase gives each case a fresh
 * helper and an empty code map. Whether an error is kept depends on "report_log_version" in the
 * "leme_config" preferences, which each case sets itself.
 */
package com.letv.bbs.db;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.letv.bbs.AppTestSupport;
import com.letv.bbs.LeMeCommunityApplication;
import com.letv.bbs.activity.WelcomeActivity;
import com.letv.bbs.bean.ErrorCodeBean;
import com.letv.bbs.bean.ErrorMsg;
import com.letv.bbs.download.DownloadCache;
import com.letv.bbs.utils.PreferencesUtil;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import forum.server.ForumServer;

/**
 * The local database letv.bbs.db: errors and crashes stored through the error provider and sent
 * on the next start, and the server's error codes kept for the error messages shown to the user.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ErrorStoreTest {

    private Application app;

    @Before
    public void openDatabase() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // a new application per test: forget the previous test's database helper
        Field instance = DatabaseManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        DatabaseManager.initialize(new DatabaseHelper(app));
        // The code map is static and shared by all tests, so it is emptied to keep one case's
        // codes out of another.
        DownloadCache.entries.clear();
    }

    private void setReportVersion(String version) {
        // commit writes synchronously, so the value is in place before insertError reads it.
        app.getSharedPreferences("leme_config", Context.MODE_PRIVATE).edit()
                .putString("report_log_version", version).commit();
    }

    @Test
    public void reportedErrorIsStoredForUpload() {
        // The configured version equals the app's 1.0, and the error is kept.
        setReportVersion("1.0");
        Header[] headers = {new BasicHeader("Server", "forum")};
        // The arguments are the API address, response headers, HTTP code, report code and response
        // body, each read back below.
        ErrorMsg msg = ErrorReporter.buildErrorMsg(app, "http://api.forum.example/rest/1/x", headers,
                "500", "A0004", "{\"ret\":\"500\"}");

        ErrorReporter.insertError(app, msg);

        // A null selection returns every stored row.
        List<ErrorMsg> stored = ErrorTable.getErrorMsgs(null);
        assertEquals(1, stored.size());
        ErrorMsg error = stored.get(0);
        assertEquals("A0004", error.getReport());
        assertEquals("http://api.forum.example/rest/1/x", error.getApi_url());
        assertEquals("500", error.getApi_http_code());
        assertEquals("{\"ret\":\"500\"}", error.getReport_msg());
        // The single header survives the round trip through the table.
        assertEquals(1, error.getApi_http_header().length);
    }

    @Test
    public void errorsAreKeptOnlyFromTheConfiguredVersionOn() {
        ErrorMsg msg = ErrorReporter.buildErrorMsg(app, "u", null, "0", "A0004", "m");

        // no report_log_version from the server: nothing is kept
        assertNull(ErrorReporter.insertError(app, msg));
        // the app (1.0) is older than the configured version
        setReportVersion("1.2");
        // Configured 1.2 is above the app's 1.0, so the error is dropped.
        assertNull(ErrorReporter.insertError(app, msg));
        // an older configured version
        setReportVersion("0.9");
        // Configured 0.9 is below 1.0, so this third call is the only one stored, giving a count
        // of 1.
        ErrorReporter.insertError(app, msg);

        assertEquals(1, ErrorTable.countErrors());
        // an HTTP code of 0 is stored empty
        assertEquals("", ErrorTable.getErrorMsgs(null).get(0).getApi_http_code());
    }

    @Test
    public void deleteOnAnItemUriKeepsOtherRowsWhateverTheSelection() {
        // insertMessage returns the new row's item URI.
        Uri first = ErrorReporter.insertMessage(app, "one");
        ErrorReporter.insertMessage(app, "two");

        // The selection alone would match both rows, but the item URI limits the delete to the
        // first one. The result is a count of 1, with "two" left.
        int deleted = app.getContentResolver().delete(first, "message=? or message=?", new String[]{"one", "two"});

        assertEquals(1, deleted);
        assertEquals(Collections.singletonList("two"), ErrorTable.getMessages(null));
    }

    @Test
    public void errorCodesAreSavedAndReloadedIntoTheMessageMap() {
        List<ErrorCodeBean.DataBean> codes = new ArrayList<ErrorCodeBean.DataBean>();
        ErrorCodeBean.DataBean code = new ErrorCodeBean.DataBean();
        code.errcode = 12104;
        code.msg = "account signed in elsewhere";
        codes.add(code);

        ErrorCodeTable.saveErrorCodes(codes);
        // Saving also fills the in-memory map, keyed by the code as a string.
        assertEquals("account signed in elsewhere", DownloadCache.entries.get("12104"));

        // next start: the map is empty until the table is read
        DownloadCache.entries.clear();
        // Reading the table back rebuilds the map from stored rows only.
        ErrorCodeTable.initErrorMap();
        assertEquals("account signed in elsewhere", DownloadCache.entries.get("12104"));
        // The only key is "12104": the reload adds nothing else and no duplicate.
        assertArrayEquals(new Object[]{"12104"}, DownloadCache.entries.keySet().toArray());
    }

    @Test
    @Config(application = LeMeCommunityApplication.class)
    public void crashIsStoredAndSentOnTheNextStart() throws Exception {
        ForumServer forum = ForumServer.startForApp();
        try {
            AppTestSupport.useThisApplication();
            // Version "1" lets the crash record be kept.
            setReportVersion("1");
            // after the start, a worker thread crashes: the default handler in force records it, waits
            // three seconds and ends the process; the process is this test's JVM, so the thread is
            // stopped while the handler waits
            Thread worker = new Thread(() -> {
                throw new IllegalStateException("boom");
            });
            worker.start();
            // The handler stores the crash as one row before it starts waiting.
            assertTrue(AppTestSupport.waitFor(() -> ErrorTable.countErrors() == 1));
            worker.stop();
            // join ensures the crashed thread is gone before the next start is simulated.
            worker.join();

            // the next start, on wifi, from the launcher, with the permissions and network use agreed
            ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A connected wifi network, as the upload on start needs.
            shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
            shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION",
                    "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE",
                    "android.permission.CAMERA", "android.permission.GET_ACCOUNTS", "android.permission.RECORD_AUDIO");
            // The task list shows WelcomeActivity alone on top, as when opened from the launcher.
            ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
            task.topActivity = new ComponentName(app, WelcomeActivity.class);
            task.numActivities = 1;
            shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
            PreferencesUtil.getInstance(app).putString("pression_net", "net");
            Robolectric.buildActivity(WelcomeActivity.class).setup();

            // The row count drops to 0 only after the upload. The server must then hold exactly
            // one log, reported as A0001 and carrying the exception's message.
            assertTrue(AppTestSupport.waitFor(() -> ErrorTable.countErrors() == 0));
            assertEquals(1, forum.getErrorLogs().size());
            String sent = forum.getErrorLogs().get(0);
            // The sent body is the assertion message, so a failure prints what was uploaded.
            assertTrue(sent, sent.contains("\"report\":\"A0001\"") && sent.contains("IllegalStateException: boom"));
        } finally {
            forum.stop();
        }
    }
}
