/*
 * No-argument callback, called from RiseNumberTextView's animator update.
 */
package com.letv.bbs.widget;

/**
 * Called when a RiseNumberTextView has counted up to its number.
 */
public interface RiseEndCallback {
    void onFinish();
}
