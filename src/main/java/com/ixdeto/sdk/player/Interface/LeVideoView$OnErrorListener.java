package com.ixdeto.sdk.player.Interface;

/**
 * 错误回调
 */
public abstract interface LeVideoView$OnErrorListener {
    /**
     * Hands the listener both a message and an error code.
     */
    public abstract void callBack(String errMsg,int errCode);
}
