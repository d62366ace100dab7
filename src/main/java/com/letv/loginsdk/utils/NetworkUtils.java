/*
 * Tells whether the device has a connected network right now.
 */
package com.letv.loginsdk.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.letv.loginsdk.LetvLoginSdkManager;

/**
 * Network state of the device the SDK runs on.
 */
public class NetworkUtils {

    public static boolean isNetworkAvailable() {
        Context context = LetvLoginSdkManager.getInstance();
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // False when the SDK context, the connectivity service or an active network is missing, or
        // when the network is not connected.
        return info != null && info.isConnected();
    }
}
