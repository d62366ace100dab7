package com.letv.bbs.activity;

/**
 * Told by HomePageActivity when its home tab is tapped while it already shows.
 */
public interface ActionCallback {
    void scrollToTop();
}
