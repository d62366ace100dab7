/*
 * Shared base for the live screen tests, built on the forum server of its parent. It starts one
 * live cloud server per test class, before the class runs, and stops it after. Before each test,
 * it clears two upload singletons and writes uid 1 and a nickname into the first account of the
 * app's type. It offers helpers for other users' socket.io clients, for a page teardown that
 * drains the socket event thread, and for posting a live thread straight through the forum's REST
 * API.
 */
package com.letv.bbs.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.os.Looper;

import com.github.nkzawa.socketio.client.IO;
import com.github.nkzawa.socketio.client.Socket;
import com.github.nkzawa.thread.EventThread;
import com.google.gson.JsonParser;
import com.ixdeto.sdk.ui.util.UploadFactory;
import com.letv.bbs.account.AccountHelper;
import com.letv.upload.impl.UploadManager;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import live.server.LiveCloudServer;

/**
 * Base of the live screen tests: the forum and the live cloud stand-ins (server per class), signed
 * in as the forum user of the test token (uid 1).
 */
public abstract class LiveScreenTest extends ForumScreenTest {

    /**
     * Static and shared by every test of the class; it is set in startCloud and used directly by
     * the subclasses' checks.
     */
    protected static LiveCloudServer cloud;

    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = LiveCloudServer.startForApp();
    }

    @AfterClass
    public static void stopCloud() throws Exception {
        cloud.stop();
    }

    /** The upload queue and the cover uploader keep the first test's Application: each test makes its own. */
    @Before
    public void ownUploaders() throws Exception {
        // Each static instance field is set to null through reflection, so the object is built
        // again on first use within the current test.
        for (Field instance : new Field[]{UploadManager.class.getDeclaredField("mUploadManager"),
                UploadFactory.class.getDeclaredField("mUploadFactory")}) {
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    @Before
    public void nameTheUser() {
        AccountManager accounts = AccountManager.get(RuntimeEnvironment.getApplication());
        // Takes the first account of the app's type; if no such account exists, indexing [0]
        // throws ArrayIndexOutOfBoundsException.
        Account account = accounts.getAccountsByType(AccountHelper.ACCOUNT_TYPE)[0];
        accounts.setUserData(account, AccountHelper.KEY_UID, "1");
        accounts.setUserData(account, AccountHelper.KEY_NICK_NAME, "乐迷小明");
    }

    /** A socket.io client of another user's device on one of the live cloud's sockets. */
    protected static Socket device(String property, String query, String event, List<String> heard) {
        IO.Options options = new IO.Options();
        // forceNew gives each device its own connection rather than a cached manager shared by
        // clients of the same URL, and the websocket-only transport skips the polling handshake.
        options.forceNew = true;
        options.transports = new String[]{"websocket"};
        options.query = query;
        try {
            // The server URL is read from the system property whose name is passed in. Any failure
            // is rethrown as an AssertionError, so callers need no throws clause.
            Socket socket = IO.socket(System.getProperty(property), options);
            // Only the first argument of each event is recorded, as its toString form.
            socket.on(event, args -> heard.add(args[0].toString()));
            socket.connect();
            return socket;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Closes a live page as leaving it does, with its socket's thread awaited between its stop (which
     * leaves the room) and its destroy: a room message that thread was still handing to the page
     * would otherwise reach it after it has left its activity, an uncaught NullPointerException on
     * that thread, on which the app's crash handler ends the JVM.
     */
    protected static void close(ActivityController<?> page) throws Exception {
        // Stopping the page makes it leave the room, but messages already queued on the socket
        // thread may still be handed to the page.
        page.pause().stop();
        CountDownLatch handedOn = new CountDownLatch(1);
        // EventThread runs tasks in order, so this task runs only after everything queued before
        // it; the latch proves the queue has drained, within 10 s.
        EventThread.exec(handedOn::countDown);
        assertTrue(handedOn.await(10, TimeUnit.SECONDS));
        // Runs whatever those messages posted to the main thread while the page still exists, and
        // only then destroys it.
        shadowOf(Looper.getMainLooper()).idle();
        page.destroy();
    }

    /** Posts a live thread of the program to the forum (group 31), as the anchor's screen does; its tid. */
    protected static String postLiveThread(int programId, String subject) throws Exception {
        // The subject is URL-encoded in the query and the thread is posted to group 31 with the
        // program as liveid; the SSOTK header carries the test token.
        HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + "/rest/1/thread/create?fid=31&subject="
                + URLEncoder.encode(subject, "UTF-8") + "&liveid=" + programId).openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("SSOTK", "test-token");
        c.setDoOutput(true);
        // Closing the output stream without writing anything sends an empty POST body.
        c.getOutputStream().close();
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
            // The \A delimiter makes next() read the whole body, and the thread id is returned
            // from data.tid as a string.
            return new JsonParser().parse(in.useDelimiter("\\A").next()).getAsJsonObject().getAsJsonObject("data").get("tid").getAsString();
        }
    }
}
