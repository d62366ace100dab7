package com.ixdeto.sdk.player.Interface;

/**
 * Seek完成回调
 */
public abstract interface LeVideoView$OnSeekCompleteListener {
    /**
     * Fired once a seekTo request has completed.
     */
    public abstract void callBack();
}
