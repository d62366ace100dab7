package com.ixdeto.sdk.player.Interface;

/**
 * 第一帧数据播放回调
 */
public abstract interface LeVideoView$OnFirstFrameListener {
    /**
     * Fired when the first frame of data is played.
     */
    public abstract void callBack();
}
