package com.letv.bbs.activity;

/**
 * A single no-argument action that a caller passes in to be run later.
 */
public interface ActionCallback {
    void onAction();
}
