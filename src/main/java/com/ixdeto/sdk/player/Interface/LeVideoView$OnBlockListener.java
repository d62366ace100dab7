package com.ixdeto.sdk.player.Interface;

/**
 *阻塞的回调
 */
public abstract interface LeVideoView$OnBlockListener {
    /**
     * Fired when playback blocks.
     */
    public abstract void onBlock();
}
