/*
 * Handler holding OfficialAccountsDetailActivity. It passes each message to the base Handler, and
 * its switch on msg.what has only an empty default, so no message changes any state.
 */
package com.letv.bbs.activity;

import android.os.Handler;
import android.os.Message;

class OfficialAccountsHandler extends Handler {
    final OfficialAccountsDetailActivity activity;

    OfficialAccountsHandler(OfficialAccountsDetailActivity paramOfficialAccountsDetailActivity) {
        this.activity = paramOfficialAccountsDetailActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            default:
        }
    }
}
