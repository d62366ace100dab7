/*
 * Runnable whose only effect is to make the detail activity's refreshButton visible.
 */
package com.letv.bbs.activity;

import android.view.View;

class OfficialAccountsShowHeaderRunnable implements Runnable {
    final OfficialAccountsDetailActivity activity;

    OfficialAccountsShowHeaderRunnable(OfficialAccountsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshButton.setVisibility(View.VISIBLE);
    }
}
