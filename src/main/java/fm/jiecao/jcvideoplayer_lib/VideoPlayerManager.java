package fm.jiecao.jcvideoplayer_lib;

/**
 * Keeps the one player view that currently owns the media player.
 */
public class VideoPlayerManager {

    private static VideoPlayerListener listener;

    public static VideoPlayerListener getListener() {
        return listener;
    }

    public static void setListener(VideoPlayerListener playerListener) {
        listener = playerListener;
    }
}
