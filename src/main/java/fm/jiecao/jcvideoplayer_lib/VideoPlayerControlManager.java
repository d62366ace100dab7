/*
 * Returns the stored player under its control type, so callers can pause, resume or stop it
 * without a cast.
 */
package fm.jiecao.jcvideoplayer_lib;

/**
 * The player manager as the app calls it: getCurrentPlayer() is the player that owns the media
 * player.
 */
public class VideoPlayerControlManager extends VideoPlayerManager {

    public static VideoPlayerControl getCurrentPlayer() {
        return listener;
    }
}
