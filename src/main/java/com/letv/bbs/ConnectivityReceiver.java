/*
 * Passes connectivity broadcasts on to the application it was built with, which reloads its
 * HTTP-fetched setup through initHttpRequest. The receiver keeps that application for its whole
 * lifetime.
 */
package com.letv.bbs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

/**
 * Registered by the application for connectivity changes; each change (the first comes at
 * registration) asks the application to fetch its settings and config again.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    private final LeMeCommunityApplication application;

    public ConnectivityReceiver(LeMeCommunityApplication application) {
        this.application = application;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action that reaches this receiver is ignored.
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            application.initHttpRequest();
        }
    }
}
