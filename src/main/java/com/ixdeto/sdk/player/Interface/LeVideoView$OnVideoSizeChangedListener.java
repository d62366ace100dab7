package com.ixdeto.sdk.player.Interface;

public abstract interface LeVideoView$OnVideoSizeChangedListener {
    /**
     * The dimension array's layout is set by the caller firing this event.
     */
    public abstract void callBack(int[] dimension);
}
