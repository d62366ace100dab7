package com.ixdeto.sdk.player.Interface;

public abstract interface LeVideoView$OnBufferingUpdateListener {
    /**
     * percent is passed on as given by the player.
     */
    public abstract void callBack(int percent);
}
