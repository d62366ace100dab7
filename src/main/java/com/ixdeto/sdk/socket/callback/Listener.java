package com.ixdeto.sdk.socket.callback;

import com.github.nkzawa.emitter.Emitter;

/**
 * Socket协议接收连接
 */
public interface Listener extends Emitter.Listener {

}
