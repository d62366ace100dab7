package fm.jiecao.jcvideoplayer_lib;

/**
 * Told when the user starts a video with the player's start button: a() is the click.
 */
public interface aa {

    void a();
}
