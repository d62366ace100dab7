package com.ixdeto.sdk.ui.fragment;

import com.ixdeto.sdk.ui.util.HomeJsonFileUtil;

import java.util.Map;

/**
 * Runs on a worker thread so the file writes stay off the UI thread.
 */
class ViewLiveFragment$33$1 implements Runnable {
    final ViewLiveFragment$33 listener;
    final Map map;

    ViewLiveFragment$33$1(ViewLiveFragment$33 viewLiveFragment$33, Map map) {
        this.listener = viewLiveFragment$33;
        this.map = map;
    }

    /**
     * The write must come before the rename. Otherwise the rename would move an older
     * "LeBusinessLog" file, or none at all.
     */
    public void run() {
        HomeJsonFileUtil.getInstance().writePropertiesByFileName(this.listener.fragment.getActivity(), "LeBusinessLog", this.map);
        HomeJsonFileUtil.getInstance().renamePropertiesByFileName(this.listener.fragment.getActivity(), "LeBusinessLog", "LeBusinessLog_bak");
    }
}
