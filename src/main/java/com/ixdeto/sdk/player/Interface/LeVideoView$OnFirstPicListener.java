package com.ixdeto.sdk.player.Interface;

public abstract interface LeVideoView$OnFirstPicListener {
    /**
     * Kept separate from OnFirstFrameListener, so both can fire.
     */
    public abstract void callBack();
}
