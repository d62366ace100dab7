package fm.jiecao.jcvideoplayer_lib;

/**
 * The player view as the app holds it: the media player's listener that also follows its host's
 * lifecycle. l() resumes the paused video, m() pauses it and n() ends it.
 */
public interface t extends VideoPlayerListener {

    void l();

    void m();

    void n();
}
