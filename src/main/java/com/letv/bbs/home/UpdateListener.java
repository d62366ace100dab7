/*
 * DiscoverFragment calls onUpdate from onResume when the "update_ui" preference is set, after
 * moving to the second tab.
 */
package com.letv.bbs.home;

public interface UpdateListener {

    void onUpdate();
}
