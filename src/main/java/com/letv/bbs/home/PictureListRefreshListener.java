/*
 * Handles a pull-to-refresh by showing the spinner, resetting maxTid to 0 and setting the
 * fragment's refreshing flag before asking for the first 12 images again, so the flag is already
 * set when that response arrives.
 */
package com.letv.bbs.home;

import android.support.v4.widget.SwipeRefreshLayout;

import com.letv.bbs.utils.LemeLog;

class PictureListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final OfficialAccountsPictureListFragment fragment;

    PictureListRefreshListener(OfficialAccountsPictureListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.refreshLayout.setRefreshing(true);
        fragment.maxTid = 0;// 刷新重置为0
        LemeLog.printI("OfficialAccountsPictureListFragment", "list refresh maxtid: " + fragment.maxTid);
        fragment.refreshing = true;
        fragment.loadImages(fragment.accountId, 12, String.valueOf(fragment.maxTid));
    }
}
