/*
 * Handler that forwards messages to a Handler.Callback held only through a WeakReference, so a
 * pending message does not keep the callback alive. Once the callback is collected, or when the
 * handler is built without one, messages are dropped.
 */
package com.letv.bbs.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;

import java.lang.ref.WeakReference;

class SafeHandler extends Handler {
    private final WeakReference<Callback> callbackRef;

    SafeHandler() {
        this.callbackRef = null;
    }
    SafeHandler(Looper looper) { super(looper); this.callbackRef = null; }

    /**
     * The callback is not passed to the Handler superclass, so it receives messages only through
     * handleMessage below.
     */
    SafeHandler(Callback callback) { this.callbackRef = new WeakReference<>(callback); }
    SafeHandler(Looper looper, Callback callback) {
        super(looper);
        this.callbackRef = new WeakReference<>(callback);
    }
    @Override public void handleMessage(@NonNull Message msg) {
        if (callbackRef != null) {
            Callback callback = callbackRef.get();
            if (callback != null)
                callback.handleMessage(msg);
        }
    }
}
