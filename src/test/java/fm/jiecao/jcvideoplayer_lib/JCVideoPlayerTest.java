/*
 * Robolectric tests that open the video details page for video 501 and take the player from its
 * player container. They then drive the page's lifecycle: a start click prepares the video,
 * pausing and resuming the page pauses and resumes playback, and destroying the page releases the
 * player. Before each test a JVM-wide uncaught-exception handler is installed that records
 * throwables in ended, and the previous handler comes back afterwards. Each test must call
 * openVideoPage first, because it fills page, which the test then pauses, stops and destroys.
 */
package fm.jiecao.jcvideoplayer_lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.letv.bbs.AppTestSupport;
import com.letv.bbs.R;
import com.letv.bbs.activity.VideoDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import com.letv.bbs.ForumServerTest;

/**
 * Playing a video in the JC player of the video page: the page sets the player up with the video's
 * url; its start button prepares the video; leaving the page releases it.
 */
@RunWith(RobolectricTestRunner.class)
public class JCVideoPlayerTest extends ForumServerTest {

    // The player's loading thread runs up to the native player, which can't load here; that
    // thread's end is taken here, not by the app's crash handler (which would end this JVM).
    private Thread.UncaughtExceptionHandler crashHandler;
    /**
     * Holds the latest throwable passed to the default handler and stays null until a thread dies;
     * the dying thread writes it and the test thread polls it.
     */
    private final Throwable[] ended = new Throwable[1];
    private ActivityController<VideoDetailsActivity> page;

    @Before
    public void takeTheLoadingThreadsEnd() {
        crashHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> ended[0] = e);
    }

    @After
    public void giveBackTheCrashHandler() {
        // The handler is process-wide, so leaving the recorder in place would swallow thread
        // deaths in later test classes.
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
    }

    /** Opens the page of video 501 and waits until it has set its player up with the video's url. */
    private JCVideoPlayerStandard openVideoPage() throws Exception {
        page = Robolectric.buildActivity(VideoDetailsActivity.class, new Intent().putExtra("vid", "501")).setup();
        final JCVideoPlayerStandard player = (JCVideoPlayerStandard)
                ((ViewGroup) page.get().findViewById(R.id.player_container)).getChildAt(0);
        // The url is set after setup returns, so the test polls for it rather than reading it at
        // once; a failed wait fails the test here.
        assertTrue(AppTestSupport.waitFor(() -> player.url != null));
        return player;
    }

    @Test
    public void videoPageStartButtonPreparesTheVideoAndLeavingReleasesIt() throws Exception {
        final JCVideoPlayerStandard player = openVideoPage();
        assertTrue(player.url, player.url.startsWith(server.getBaseUrl() + "/images/video"));

        player.startButton.performClick();

        assertSame(player, VideoPlayerManager.getListener());
        assertEquals(VideoPlayer.CURRENT_STATE_PREPARING, player.currentState);
        assertEquals(View.VISIBLE, player.loadingProgressBar.getVisibility());

        // Destroying the page must clear the manager's listener and return the player to the
        // normal state.
        page.pause().stop().destroy();
        assertNull(VideoPlayerManager.getListener());
        assertEquals(VideoPlayer.CURRENT_STATE_NORMAL, player.currentState);
        // Waits for the loading thread's end while the recorder is still installed, so that end
        // never reaches the handler restored after the test.
        assertTrue(AppTestSupport.waitFor(() -> ended[0] instanceof LinkageError));
    }

    @Test
    public void leavingThePagePausesThePlayingVideoAndComingBackResumesIt() throws Exception {
        final JCVideoPlayerStandard player = openVideoPage();
        player.startButton.performClick();
        // the media player's prepared event, which its native player would send
        player.onPrepared();
        // onPrepared alone moves the player from preparing to playing.
        assertEquals(VideoPlayer.CURRENT_STATE_PLAYING, player.getState());

        page.pause();
        assertEquals(VideoPlayer.CURRENT_STATE_PAUSE, player.getState());
        page.resume();
        assertEquals(VideoPlayer.CURRENT_STATE_PLAYING, player.getState());
        page.pause().stop().destroy();
        assertTrue(AppTestSupport.waitFor(() -> ended[0] instanceof LinkageError));
    }
}
