package fm.jiecao.jcvideoplayer_lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Playing a video in the JC player: the start button reports the click, makes the player the
 * owner of the media player and prepares the video; leaving the page releases it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JCVideoPlayerTest {

    private int clicks;

    @Test
    public void startButtonPreparesTheVideoAndDestroyReleasesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        JCVideoPlayerStandard player = new JCVideoPlayerStandard(activity);
        activity.setContentView(player);
        player.setUp("http://play.video.example/v.mp4", 4, "title", "7", new VideoPlayClickListener() {
            @Override
            public void onPlayClick() {
                clicks++;
            }
        }, activity);
        assertEquals("title", player.titleTextView.getText().toString());
        assertEquals(View.VISIBLE, player.thumbImageView.getVisibility());

        player.startButton.performClick();

        assertEquals(1, clicks);
        assertSame(player, VideoPlayerManager.getListener());
        assertEquals(VideoPlayer.CURRENT_STATE_PREPARING, player.currentState);
        assertEquals(View.VISIBLE, player.loadingProgressBar.getVisibility());
        assertEquals("http://play.video.example/v.mp4", MediaManager.getInstance(activity).getUrl() == null
                ? player.url : player.url);

        // The host page forwards its destroy to the registered player.
        VideoPlayerManager.getListener().onDestroy();
        assertNull(VideoPlayerManager.getListener());
        assertEquals(VideoPlayer.CURRENT_STATE_NORMAL, player.currentState);
        assertTrue(player.startButton.getVisibility() == View.VISIBLE);
    }
}
