/*
 * Passes a listener the new hidden flag, where true means now hidden.
 */
package com.letv.bbs.home;

/**
 * Notified when the plaza fragment's hidden state changes.
 */
public interface ParentHiddenChangeListener {
    void onHiddenChanged(boolean hidden);
}
