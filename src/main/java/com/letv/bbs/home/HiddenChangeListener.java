/*
 * Callback run at the end of HomeFragment.onHiddenChanged with the same hidden flag.
 */
package com.letv.bbs.home;

public interface HiddenChangeListener {

    void onHiddenChanged(boolean hidden);
}
