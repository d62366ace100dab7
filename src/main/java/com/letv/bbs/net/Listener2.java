package com.letv.bbs.net;

/**
 * Told when a piece of work has completed.
 */
public interface Listener2 {

    void onComplete();
}
