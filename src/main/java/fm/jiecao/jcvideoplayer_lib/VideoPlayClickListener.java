package fm.jiecao.jcvideoplayer_lib;

/**
 * Told when the user starts a video with the player's start button.
 */
public interface VideoPlayClickListener {

    void onPlayClick();
}
