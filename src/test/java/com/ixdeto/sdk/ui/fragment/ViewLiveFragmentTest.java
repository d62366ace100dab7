/*
 * Opens ViewLiveFragment inside a Robolectric FragmentActivity, against a LiveCloudServer started
 * for the app, and checks the viewer page. It covers the page's views and program id, a tap that
 * sends no like without sign-in, and room chat arriving over socket.io. openLive is the shared
 * path: it hosts the fragment in a fresh container, passes the program id as its argument, commits
 * synchronously and idles the main looper. Every test starts the server before building the
 * activity; in finally it tears the activity down before stopping the server.
 */
package com.ixdeto.sdk.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;

import com.github.nkzawa.socketio.client.IO;
import com.github.nkzawa.socketio.client.Socket;
import com.github.nkzawa.thread.EventThread;
import com.ixdeto.sdk.ui.core.R;
import com.ixdeto.sdk.ui.util.LoginUtil;
import com.ixdeto.sdk.ui.view.MRelativelayout;
import com.letv.bbs.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import live.server.LiveCloudServer;
import live.server.PushSocketServer;

/**
 * Watching a live show: the viewer page opens on the program id it is given and shows its loading
 * animation while the player (whose native library is not here) starts; a viewer not signed in can
 * tap like and follows the room's chat; a chat message that is not JSON is skipped.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewLiveFragmentTest {

    /**
     * The root gets a generated id so it can serve as the fragment's container.
     */
    private static ViewLiveFragment openLive(FragmentActivity activity, String id) {
        FrameLayout root = new FrameLayout(activity);
        root.setId(View.generateViewId());
        activity.setContentView(root);
        ViewLiveFragment fragment = new ViewLiveFragment();
        Bundle bundle = new Bundle();
        bundle.putString("programId", id);
        fragment.setArguments(bundle);
        // commitNow attaches the fragment before returning, and the idle then runs what its start
        // posted to the main looper.
        activity.getSupportFragmentManager().beginTransaction().add(root.getId(), fragment, "live").commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    @Test
    public void opensTheLiveRoomOnTheProgramId() throws Exception {
        LiveCloudServer cloud = LiveCloudServer.startForApp();
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        try {
            // startProgram returns the program's number; the fragment's argument is that number as
            // a decimal string.
            String id = String.valueOf(cloud.startProgram("2", "Anchor", "Live"));
            FragmentActivity activity = controller.get();
            ViewLiveFragment fragment = openLive(activity, id);

            View view = fragment.getView();
            assertNotNull(view);
            assertTrue(view.findViewById(R.id.viewlive_ll) instanceof MRelativelayout);
            // The loading animation runs until the player shows the stream.
            assertTrue(((AnimationDrawable) view.findViewById(R.id.viewlive_loading_iv).getBackground()).isRunning());
            assertEquals(fragment, activity.getSupportFragmentManager().findFragmentByTag("live"));
            // currentId holds the "programId" argument string as given.
            assertEquals(id, fragment.currentId);
        } finally {
            controller.pause().stop().destroy();
            cloud.stop();
        }
    }

    @Test
    public void aViewerWhoIsNotSignedInTapsLikeInTheRoom() throws Exception {
        LiveCloudServer cloud = LiveCloudServer.startForApp();
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        try {
            int id = cloud.startProgram("2", "Anchor", "Live");
            ViewLiveFragment fragment = openLive(controller.get(), String.valueOf(id));
            // Waits up to ten seconds for the page's chat socket to connect, so the tap below
            // happens inside the room.
            assertTrue(AppTestSupport.waitFor(() -> fragment.mSocket != null && fragment.mSocket.connected()));

            View room = fragment.getView().findViewById(R.id.viewlive_ll);
            // A DOWN and then an UP at the same point (10, 10), both with zero times, make one tap
            // on the room layout.
            room.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
            room.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
            shadowOf(Looper.getMainLooper()).idle();
            // A like is sent only for a signed-in viewer.
            assertEquals(0, cloud.likes(id));
        } finally {
            controller.pause().stop().destroy();
            cloud.stop();
        }
    }

    @Test
    public void aChatMessageThatIsNotJsonIsSkipped() throws Exception {
        LiveCloudServer cloud = LiveCloudServer.startForApp();
        PushSocketServer chat = new PushSocketServer();
        chat.start();
        // Points the chat address at this test's own push socket server, so the test can send the
        // room raw messages.
        System.setProperty(LiveCloudServer.CHAT_PROPERTY, chat.url());
        // A socket thread's end is taken here, not by the app's crash handler (which would end this JVM).
        Thread.UncaughtExceptionHandler crashHandler = Thread.getDefaultUncaughtExceptionHandler();
        // An array cell lets the lambda store the throwable; null at the end means no thread ended
        // on an uncaught exception.
        Throwable[] ended = new Throwable[1];
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> ended[0] = e);
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        try {
            int id = cloud.startProgram("2", "Anchor", "Live");
            ViewLiveFragment fragment = openLive(controller.get(), String.valueOf(id));
            // One connected client is the page's socket; the messages are emitted only after it is
            // there.
            assertTrue(AppTestSupport.waitFor(() -> chat.clients().size() == 1));

            // The bad message goes first, so the welcome text appearing afterwards shows the page
            // kept handling messages after skipping it.
            chat.emit("message", "not json");
            chat.emit("message", "{\"action\":1,\"type\":1,\"content\":\"Welcome\",\"nickName\":\"Anchor\",\"uid\":\"2\",\"roomId\":\"" + id + "\",\"date\":1}");
            assertNotNull(AppTestSupport.awaitText(fragment.getView(), "Welcome"));
            assertNull(ended[0]);
        } finally {
            controller.pause().stop().destroy();
            // The earlier default handler is restored, so later tests get the app's handler back.
            Thread.setDefaultUncaughtExceptionHandler(crashHandler);
            chat.stop();
            cloud.stop();
        }
    }

    @Test
    public void aViewerWhoIsNotLoggedInSeesOthersComeInAndTalk() throws Exception {
        LiveCloudServer cloud = LiveCloudServer.startForApp();
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        Socket other = null;
        try {
            int program = cloud.startProgram("2", "Anchor", "Live");
            ViewLiveFragment fragment = openLive(controller.get(), String.valueOf(program));
            // Confirms the precondition in the test's name: this activity has no logged-in user
            // info.
            assertNull(LoginUtil.getLoginUserInfo(controller.get()));
            assertTrue(AppTestSupport.waitFor(() -> fragment.getmSocket() != null && fragment.getmSocket().connected()));

            // Another user comes into the room and says something.
            IO.Options options = new IO.Options();
            // forceNew gives this user a connection of its own instead of sharing one with the
            // page's socket.
            options.forceNew = true;
            options.transports = new String[]{"websocket"};
            // The query names user 3 with the page's roomId, so its message belongs to the page's
            // room.
            options.query = "uid=3&roomId=" + program + "&nickName=a&from=0";
            other = IO.socket(System.getProperty(LiveCloudServer.CHAT_PROPERTY), options);
            other.connect();
            assertTrue(AppTestSupport.waitFor(other::connected));
            other.emit("message", "{\"action\":1,\"type\":1,\"content\":\"你好\",\"nickName\":\"a\"}");
            // The text shows up in the page's view once the message has gone from the other socket
            // through the server.
            assertNotNull(AppTestSupport.awaitText(fragment.getView(), "你好"));
        } finally {
            // The page leaves the room, and what its socket's thread still hands on is run, before it goes.
            controller.pause().stop();
            // EventThread runs its tasks in order, so when this task counts down, everything
            // queued earlier on the socket thread has run.
            CountDownLatch handedOn = new CountDownLatch(1);
            EventThread.exec(handedOn::countDown);
            assertTrue(handedOn.await(10, TimeUnit.SECONDS));
            // Runs on the main looper what those socket tasks posted there, before destroy.
            shadowOf(Looper.getMainLooper()).idle();
            controller.destroy();
            if (other != null) {
                other.close();
            }
            cloud.stop();
        }
    }
}
