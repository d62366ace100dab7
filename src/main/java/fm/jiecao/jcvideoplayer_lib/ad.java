package fm.jiecao.jcvideoplayer_lib;

/**
 * The player manager as the app calls it: b() is the player that owns the media player.
 */
public class ad extends VideoPlayerManager {

    public static t b() {
        return listener;
    }
}
