/*
 * Retry handler for the no-network placeholder on the detail screen. A click does nothing beyond
 * logging unless the network is available.
 */
package com.letv.bbs.activity;

import android.view.View;

import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.utils.NetworkUtils;
import com.letv.bbs.widget.EmptyLayout;

class OfficialAccountsNoNetworkClickListener implements View.OnClickListener {
    final OfficialAccountsDetailActivity activity;

    OfficialAccountsNoNetworkClickListener(OfficialAccountsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LemeLog.printI("OfficialAccountsDetailActivity", "no network click");
        // When offline, the placeholder stays visible, so the user can tap again once connected.
        if (NetworkUtils.isNetworkAvailable(activity)) {
            // The empty layout is hidden before the permission request and the reload start.
            activity.mEmptyLayout.setLoadState(EmptyLayout.STATE_HIDDEN);
            // Reload starts only after the permission request has been issued.
            activity.requestStoragePermission();
            activity.loadData();
        }
    }
}
