/*
 * Runnable for a send timeout: it hides the loading layout and shows a timeout toast, leaving the
 * loading icon's animation as it was.
 */
package com.letv.bbs.activity;

import android.view.View;

import com.letv.bbs.ResourceIds;
import com.letv.bbs.utils.ToastUtils;

class SendTimeoutTask implements Runnable {
    final SendActivity activity;

    SendTimeoutTask(SendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.loadingLayout.setVisibility(View.GONE);
        ToastUtils.show(this.activity, ResourceIds.string.timeout);
    }
}
