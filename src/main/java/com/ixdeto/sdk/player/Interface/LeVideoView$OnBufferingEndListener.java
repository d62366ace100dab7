package com.ixdeto.sdk.player.Interface;

/**
 * Paired with OnBufferingStartListener to mark the end of a buffering spell.
 */
public abstract interface LeVideoView$OnBufferingEndListener {
    public abstract void callBack();
}
