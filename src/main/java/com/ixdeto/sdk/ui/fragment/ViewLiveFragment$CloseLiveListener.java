package com.ixdeto.sdk.ui.fragment;

/**
 * Host hook that runs just before the live activity finishes.
 */
public interface ViewLiveFragment$CloseLiveListener {
    void doBeforeCloseLive();
}
