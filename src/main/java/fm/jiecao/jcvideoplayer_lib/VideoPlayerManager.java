/*
 * Holds the registered player in one static field shared by every caller; each setListener call
 * replaces the previous player.
 */
package fm.jiecao.jcvideoplayer_lib;

/**
 * Keeps the one player view that currently owns the media player.
 */
public class VideoPlayerManager {

    /**
     * Package-private so VideoPlayerControlManager can return it as a VideoPlayerControl; it is
     * null until setListener is first called.
     */
    static VideoPlayerControl listener;

    public static VideoPlayerListener getListener() {
        return listener;
    }

    public static void setListener(VideoPlayerControl playerListener) {
        listener = playerListener;
    }
}
