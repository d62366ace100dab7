package com.ixdeto.sdk.player.Interface;

/**
 * 播放器准备回调
 */
public abstract interface LeVideoView$OnPreparedListener {
    /**
     * Fired once the player is prepared and can be started.
     */
    public abstract void callBack();
}
