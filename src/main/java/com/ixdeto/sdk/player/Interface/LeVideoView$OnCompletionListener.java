package com.ixdeto.sdk.player.Interface;

/**
 * 播放结束回调
 */
public abstract interface LeVideoView$OnCompletionListener {
    /**
     * Fired once playback reaches the end of the stream.
     */
    public abstract void callBack();
}
