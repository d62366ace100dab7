/*
 * One callback that takes no arguments and passes no result back to the caller.
 */
package com.letv.bbs.listeners;

/**
 * Told by the topic lists when their screen should go on without a pick (SearchTopicsActivity
 * closes when it was opened from the editor).
 */
public interface RefreshListener {
    void requestStoragePermission();
}
