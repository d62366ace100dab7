/*
 * Opens ViewReplayFragment for program "2002" in a Robolectric FragmentActivity and checks its
 * danmaku view and the pause on a co-host invite. openReplay keeps the activity in a field, and
 * the invite test uses it as the top task's activity. The invite path runs through three pieces: a
 * PushSocketServer whose address goes in the "ixdeto.push.url" property, the SocketPushService
 * that the fragment asked to start, and a "doubleLiveMessage" event that must reach the fragment
 * as a pause.
 */
package com.ixdeto.sdk.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;

import com.ixdeto.sdk.ui.core.R;
import com.ixdeto.sdk.ui.service.SocketPushService;
import com.letv.bbs.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.util.Collections;

import live.server.PushSocketServer;

/**
 * Watching a replay: the replay page opens with its danmaku layer; its button hides and shows the
 * danmu; a co-host invite on the push socket pauses it, also when the app has no task left.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ViewReplayFragmentTest {

    /**
     * Set by openReplay; inviteOnThePushSocket reads it for the top task's component.
     */
    private FragmentActivity activity;

    private ViewReplayFragment openReplay() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        root.setId(View.generateViewId());
        activity.setContentView(root);
        ViewReplayFragment fragment = new ViewReplayFragment();
        Bundle bundle = new Bundle();
        bundle.putString("programId", "2002");
        fragment.setArguments(bundle);
        // commitNow attaches the fragment synchronously, and the idle then runs what its start
        // posted to the main looper.
        activity.getSupportFragmentManager().beginTransaction().add(root.getId(), fragment, "replay").commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    @Test
    public void replayOpensWithDanmakuThatTheButtonToggles() {
        ViewReplayFragment fragment = openReplay();
        assertNotNull(fragment.getView());
        assertNotNull(fragment.mDanmakuView);
        assertTrue(fragment.mDanmakuView.isPrepared());
        assertEquals(View.VISIBLE, fragment.mDanmakuView.getVisibility());

        // Each click flips the visibility: VISIBLE becomes INVISIBLE, and the second click brings
        // back VISIBLE.
        fragment.getView().findViewById(R.id.replay_dan_iv).performClick();
        assertEquals(View.INVISIBLE, fragment.mDanmakuView.getVisibility());
        fragment.getView().findViewById(R.id.replay_dan_iv).performClick();
        assertEquals(View.VISIBLE, fragment.mDanmakuView.getVisibility());
    }

    @Test
    public void inviteOnThePushSocketPausesTheReplay() throws Exception {
        inviteOnThePushSocket(true);
    }

    @Test
    public void inviteWhenTheAppHasNoTaskStillPausesTheReplay() throws Exception {
        // The app's task was removed while the service runs: the task list is empty.
        inviteOnThePushSocket(false);
    }

    /**
     * When appTaskOnTop is true, this activity's task is the only entry on the task list; when
     * false, the list is left empty, the case with no task left.
     */
    private void inviteOnThePushSocket(boolean appTaskOnTop) throws Exception {
        final PushSocketServer server = new PushSocketServer();
        server.start();
        // Set before the service is created; the test then waits for one client on this server,
        // and finally clears the property.
        System.setProperty("ixdeto.push.url", server.url());
        ServiceController<SocketPushService> service = null;
        try {
            final ViewReplayFragment fragment = openReplay();
            Application app = RuntimeEnvironment.getApplication();
            // Robolectric only records the service start, so the Intent the app asked for is used
            // below to build the service by hand.
            Intent started = AppTestSupport.nextStartedService(app, SocketPushService.class);
            assertNotNull(started);
            if (appTaskOnTop) {
                // As on a device, the app's own task is the one on top.
                ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
                task.topActivity = activity.getComponentName();
                shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
            }
            // Runs create and then onStartCommand with flags 0 and start id 1, as the system
            // would.
            service = Robolectric.buildService(SocketPushService.class, started).create().startCommand(0, 1);
            // The one client is the service's push socket; the invite is emitted only after it has
            // connected.
            assertTrue(AppTestSupport.waitFor(() -> server.clients().size() == 1));

            server.emit("doubleLiveMessage", "{\"action\":1,\"pId\":\"3003\",\"uid\":\"77\",\"uName\":\"Anchor\"}");

            assertTrue(AppTestSupport.waitFor(() -> fragment.mIsPause));
            // The button's drawable is checked by the resource id it was made from: the play
            // image.
            assertEquals(R.drawable.btn_play_nm, shadowOf(fragment.mImageView.getDrawable()).getCreatedFromResId());
            // The server counted one acknowledgement, so the service answered the invite event
            // once.
            assertEquals(1, server.acks());
        } finally {
            if (service != null) {
                // Null when a failure came before the service was built.
                service.destroy();
            }
            System.clearProperty("ixdeto.push.url");
            server.stop();
        }
    }
}
