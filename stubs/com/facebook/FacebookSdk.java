// Stand-in for the Facebook SDK: there is no Facebook app here, so a log-in reports an error.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private FacebookSdk() {
    }

    /**
     * Does nothing here; the SDK's version sets the SDK up for the app.
     */
    public static void sdkInitialize(Context context) {
    }
}
