/*
 * Declares the callbacks a player view gets from the media player: preparation, completion,
 * buffering start, end and progress, finished seeks, errors, size changes and sensor rotation.
 */
package fm.jiecao.jcvideoplayer_lib;

/**
 * The player view that receives the media player's events.
 */
public interface VideoPlayerListener {

    void onPrepared();

    void onCompletion();

    void onBufferingStart();

    void onBufferingEnd();

    void onBufferingUpdate(int percent);

    void onSeekComplete();

    void onError(String extra, int what);

    void onVideoSizeChanged();

    void onSensorRotate(float x);
}
