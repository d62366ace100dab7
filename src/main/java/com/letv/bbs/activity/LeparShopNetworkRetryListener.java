/*
 * Retry click on the no-network layout. Only when the network is available does it hide the empty
 * layout, request storage permission and reload the shop data. Otherwise the layout stays as it
 * is.
 */
package com.letv.bbs.activity;

import android.view.View;

import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.utils.NetworkUtils;
import com.letv.bbs.widget.EmptyLayout;

class LeparShopNetworkRetryListener implements View.OnClickListener {
    final LeparShopDetailActivity activity;
    LeparShopNetworkRetryListener(LeparShopDetailActivity activity) { this.activity = activity; }
    @Override public void onClick(View v) {
        LemeLog.printI("LeparShopDetailActivity", "no network click");
        if (NetworkUtils.isNetworkAvailable(activity)) {
            activity.emptyLayout.setLoadState(EmptyLayout.STATE_HIDDEN);
            activity.requestStoragePermission();
            activity.loadShopData();
        }
    }
}
