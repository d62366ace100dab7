/*
 * Service callback registered by LiveActivityConnection; each call stores its second string
 * argument as the live activity's path and ignores the first string and the integer.
 */
package com.letv.bbs.activity;

import com.letv.bbs.db.ServiceCallBackImpl;

class LiveServiceCallback extends ServiceCallBackImpl {
    final LiveActivityConnection connection;

    LiveServiceCallback(LiveActivityConnection paramLiveActivityConnection) {
        this.connection = paramLiveActivityConnection;
    }

    @Override
    public void onCallback(String paramString1, String paramString2, int paramInt) {
        this.connection.activity.path = paramString2;
    }
}
