/*
 * Maps the active network, read through FaceSdkUtils, to a short label for the SDK's reports.
 */
package com.fendetia.facesdk.api;

import android.content.Context;
import android.net.NetworkInfo;

import com.fendetia.facesdk.common.FaceSdkUtils;

/**
 * Names the current network for the SDK's reports.
 */
public class NetworkUtil {

    /** Returns the active network's type name ("WIFI", "MOBILE", ...), or "none" when offline. */
    public static String getCurrnetNetworkName(Context context) {
        NetworkInfo info = FaceSdkUtils.getActiveNetworkInfo(context);
        // A null NetworkInfo means there is no active network; otherwise the platform's type name
        // is returned unchanged.
        return info == null ? "none" : info.getTypeName();
    }
}
