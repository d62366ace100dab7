package com.letv.bbs.home;

/**
 * Notified when the plaza fragment's hidden state changes.
 */
public interface HiddenChangeListener2 {
    void onHiddenChanged(boolean hidden);
}
