package com.letv.bbs.home;

/**
 * Class Description: 页面可见性接口
 */
public interface VisibilityListener {

    /**
     * Called each time the discover page becomes visible again.
     */
    void onVisible();
}
