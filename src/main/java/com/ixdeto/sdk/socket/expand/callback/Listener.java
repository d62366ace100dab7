/*
 * Re-exposes the socket-layer listener interface in this package and adds no methods.
 */
package com.ixdeto.sdk.socket.expand.callback;

public interface Listener extends com.ixdeto.sdk.socket.callback.Listener {
}
