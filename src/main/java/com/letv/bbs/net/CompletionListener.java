/*
 * Single no-argument callback fired once a piece of work is done.
 */
package com.letv.bbs.net;

/**
 * Told when a piece of work has completed.
 */
public interface CompletionListener {

    void onComplete();
}
