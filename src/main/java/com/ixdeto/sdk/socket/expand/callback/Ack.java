/*
 * Wraps a socket-layer acknowledgement callback; call forwards its arguments to it, and does
 * nothing when the wrapped callback is null.
 */
package com.ixdeto.sdk.socket.expand.callback;

public final class Ack {
    private com.ixdeto.sdk.socket.callback.Ack mAck;

    public Ack(com.ixdeto.sdk.socket.callback.Ack ack) {
        mAck = ack;
    }

    public com.ixdeto.sdk.socket.callback.Ack getAck() {
        return mAck;
    }

    public void call(Object... args) {
        if (mAck != null) mAck.call(args);
    }
}
