/*
 * Makes the title view visible when run.
 */
package com.letv.bbs.activity;

import android.view.View;

class LeparShopTabShowRunnable implements Runnable {
    final LeparShopDetailActivity activity;
    LeparShopTabShowRunnable(LeparShopDetailActivity activity) { this.activity = activity; }
    @Override public void run() {
        activity.titleView.setVisibility(View.VISIBLE);
    }
}
