/*
 * Handler for the shop detail page whose switch has only a default branch, so every message is
 * ignored after the base handling.
 */
package com.letv.bbs.activity;

import android.os.Handler;
import android.os.Message;

class LeparShopDetailHandler extends Handler {
    final LeparShopDetailActivity activity;

    LeparShopDetailHandler(LeparShopDetailActivity activity) { this.activity = activity; }

    @Override public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            default:
                break;
        }
    }
}
