/*
 * Checks that shows tapped in the main screen's live tab open the player in the right mode. Before
 * any test, shows are started in the live cloud and each gets a forum thread. Each test calls
 * tapShow: it opens the main screen, switches to the live tab, polls the grid adapter for the item
 * whose tid matches, taps it and builds PlayVideoActivity from the started Intent. A live show
 * must end up in a "live" fragment whose chat reaches a second socket in the room and the cloud's
 * chat log. An ended show must end up in a "replay" fragment. tappedCell is static state that
 * tapShow writes and a test reads afterwards.
 */
package com.letv.bbs.activity;

import static com.letv.bbs.AppTestSupport.awaitText;
import static com.letv.bbs.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.github.nkzawa.socketio.client.Socket;
import com.ixdeto.sdk.ui.core.R;
import com.ixdeto.sdk.ui.fragment.ViewLiveFragment;
import com.ixdeto.sdk.ui.fragment.ViewReplayFragment;
import com.ixdeto.sdk.ui.util.LoginUtil;
import com.letv.bbs.bean.LePaiLiveThreadBean.LePaiLiveThread;
import com.letv.bbs.home.LiveFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import live.server.LiveCloudServer;

/**
 * Watching from the main screen's live tab: a tap on a live show logs in to the live cloud and
 * opens the show with its details and chat, whose messages go round the room; a tap on an ended
 * show opens its replay.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayVideoActivityTest extends LiveScreenTest {

    /**
     * Show ids come from cloud.startProgram and serve as room ids; thread tids come from
     * postLiveThread. All are set once in anchorsShows.
     */
    private static int liveShow;
    private static int endedShow;
    private static String liveThread;
    private static String endedThread;
    /** The live tab's cell of the show that tapShow tapped. */
    private static View tappedCell;

    /** The anchors' shows and their forum threads, there before any test lists them (lists are cached a minute). */
    @BeforeClass
    public static void anchorsShows() throws Exception {
        liveShow = cloud.startProgram("2", "小红", "夜景直播");
        liveThread = postLiveThread(liveShow, "小红的外拍直播");
        endedShow = cloud.startProgram("3", "阿刚", "昨晚的直播");
        // This show is ended before its thread is posted, so the forum thread points at a show
        // that is already over.
        cloud.endProgram(endedShow);
        endedThread = postLiveThread(endedShow, "阿刚昨晚的直播");
    }

    /** Taps the live tab's show of the thread and opens the page that the tap starts. */
    private static ActivityController<PlayVideoActivity> tapShow(String tid) throws Exception {
        ActivityController<HomePageActivity> main = Robolectric.buildActivity(HomePageActivity.class).setup();
        HomePageActivity home = main.get();
        // Idling the main looper runs the pending tab switch, so the tab's child fragments exist
        // before the loop looks for the live tab.
        home.switchTab(2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        LiveFragment tab = null;
        // The loop keeps the last LiveFragment it meets. If there is none, tab stays null and the
        // next line throws.
        for (Fragment page : home.getCurrentFragment().getChildFragmentManager().getFragments()) {
            if (page instanceof LiveFragment) tab = (LiveFragment) page;
        }
        final GridView grid = (GridView) tab.getView().findViewById(com.letv.bbs.R.id.grid_view_live);
        final int[] position = {-1};
        // The adapter fills asynchronously, so it is rescanned until an item with the thread's tid
        // appears. If several match, the last index wins.
        assertTrue(waitFor(() -> {
            for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                Object item = grid.getAdapter().getItem(i);
                if (item instanceof LePaiLiveThread && tid.equals(((LePaiLiveThread) item).tid)) position[0] = i;
            }
            return position[0] >= 0;
        }));
        // The cell is built from the adapter rather than taken from the grid's children, so it
        // exists even if the grid has not laid that position out.
        tappedCell = grid.getAdapter().getView(position[0], null, grid);
        grid.performItemClick(null, position[0], 0);
        Intent play = shadowOf(home).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(tid, play.getStringExtra("tid"));
        main.pause().stop().destroy();
        // Both permissions are granted before setup() builds the player, so they are already held
        // when its lifecycle runs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO);
        return Robolectric.buildActivity(PlayVideoActivity.class, play).setup();
    }

    @Test
    public void liveShowOpensWithDetailsAndChatThatGoesRoundTheRoom() throws Exception {
        // The anchor in the room, on their own device.
        final List<String> heard = new CopyOnWriteArrayList<>();
        // The anchor's socket joins the show's room through query parameters, with the nickName
        // percent-encoded. It collects "message" payloads into heard.
        Socket anchor = device(LiveCloudServer.CHAT_PROPERTY, "uid=2&roomId=" + liveShow + "&nickName=%E5%B0%8F%E7%BA%A2&from=1",
                "message", heard);
        ActivityController<PlayVideoActivity> controller = tapShow(liveThread);
        try {
            PlayVideoActivity activity = controller.get();
            assertTrue(waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("live") != null));
            ViewLiveFragment live = (ViewLiveFragment) activity.getSupportFragmentManager().findFragmentByTag("live");
            // The live cloud gave the forum user a live user, and the details name the anchor.
            assertEquals("1", LoginUtil.getUid(activity));
            assertNotNull(awaitText(live.getTitleBar(), "小红"));

            // The anchor speaks only after a message with action 4 has reached the room. This
            // keeps the welcome line from going out before the player is in the room to receive
            // it.
            assertTrue(waitFor(() -> heard.stream().anyMatch(m -> m.contains("\"action\":4"))));
            // The date field carries the current time in milliseconds.
            anchor.emit("message", "{\"action\":1,\"type\":1,\"content\":\"欢迎来看外拍\",\"nickName\":\"小红\",\"date\":" + System.currentTimeMillis() + "}");
            assertNotNull(awaitText(live.getView(), "欢迎来看外拍"));

            View chat = live.getView().findViewById(R.id.my_chatview);
            ((EditText) chat.findViewById(R.id.id_chat_et1)).setText("主播好");
            chat.findViewById(R.id.chatview_send).performClick();
            assertNotNull(awaitText(chat, "主播好"));
            assertTrue(waitFor(() -> heard.stream().anyMatch(m -> m.contains("主播好"))));
            // The anchor's welcome was sent first, so the viewer's line is expected at index 1 of
            // the show's chat log.
            assertEquals("主播好", cloud.chat(liveShow).get(1));
        } finally {
            // Cleanup sits in finally so the socket and the player are released even when an
            // assertion fails. The anchor's socket is closed before the player.
            anchor.close();
            close(controller);
        }
    }

    @Test
    public void forumsSeededLiveThreadIsMarkedLiveAndOpensTheLiveCloudsSeededShow() throws Exception {
        // Thread "106" is not one posted in anchorsShows; it comes from the forum server's own
        // data. Its show id "1001" likewise comes from the live cloud's data.
        ActivityController<PlayVideoActivity> controller = tapShow("106");
        try {
            // tappedCell was built by tapShow for this thread, and its live_status marker must be
            // visible.
            assertEquals(View.VISIBLE, tappedCell.findViewById(com.letv.bbs.R.id.live_status).getVisibility());
            PlayVideoActivity activity = controller.get();
            assertTrue(waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("live") != null));
            ViewLiveFragment live = (ViewLiveFragment) activity.getSupportFragmentManager().findFragmentByTag("live");
            assertEquals("1001", live.currentId);
            assertNotNull(awaitText(live.getTitleBar(), "小红"));
        } finally {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void endedShowOpensItsReplay() throws Exception {
        ActivityController<PlayVideoActivity> controller = tapShow(endedThread);
        try {
            PlayVideoActivity activity = controller.get();
            assertTrue(waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("replay") != null));
            ViewReplayFragment replay = (ViewReplayFragment) activity.getSupportFragmentManager().findFragmentByTag("replay");
            // The replay fragment's view must sit directly inside the mlxa_livesdk_detail_fragment
            // container, checked through its parent's id.
            assertEquals(com.letv.bbs.R.id.mlxa_livesdk_detail_fragment, ((View) replay.getView().getParent()).getId());
        } finally {
            controller.pause().stop().destroy();
        }
    }
}
