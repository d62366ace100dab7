/*
 * A single entry point for events: an integer type tag plus an untyped argument the receiver must
 * cast.
 */
package com.ixdeto.sdk.player.Interface;

/**
 * C层和java层回调类型定义
 */
public abstract interface PlayerCallback {
    public abstract void callback(int type, Object arg);
}
