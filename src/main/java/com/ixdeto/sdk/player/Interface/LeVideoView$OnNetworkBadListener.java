package com.ixdeto.sdk.player.Interface;

/**
 * 网络差的回调
 */
public abstract interface LeVideoView$OnNetworkBadListener {
    /**
     * Fired when the player judges the network to be poor.
     */
    public abstract void callBack();
}
