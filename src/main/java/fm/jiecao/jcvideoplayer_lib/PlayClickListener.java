/*
 * Called just before preparing starts, never on pause or resume.
 */
package fm.jiecao.jcvideoplayer_lib;

/**
 * Told when the user starts a video with the player's start button: onPlayClick() is the click.
 */
public interface PlayClickListener {

    void onPlayClick();
}
