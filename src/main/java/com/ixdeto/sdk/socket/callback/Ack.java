/*
 * Marks socket acknowledgement callbacks by extending the socket.io client Ack type.
 */
package com.ixdeto.sdk.socket.callback;

public interface Ack extends com.github.nkzawa.socketio.client.Ack {

}
