package com.ixdeto.sdk.player.Interface;

/**
 * Fired when buffering begins; the end is reported separately.
 */
public abstract interface LeVideoView$OnBufferingStartListener {
    public abstract void callBack();
}
