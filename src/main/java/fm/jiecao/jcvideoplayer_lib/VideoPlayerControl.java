/*
 * Adds pause, resume and stop commands to the media player's event listener, so one stored
 * reference can both receive events and be driven from its host.
 */
package fm.jiecao.jcvideoplayer_lib;

/**
 * The player view as the app holds it: the media player's listener that also follows its host's
 * lifecycle. resumeVideo() resumes the paused video, pauseVideo() pauses it and stopVideo() ends it.
 */
public interface VideoPlayerControl extends VideoPlayerListener {

    void resumeVideo();

    void pauseVideo();

    void stopVideo();
}
