// Stand-in for the Weibo SDK: there is no Weibo app or API here, so sign-in, share and posting report that Weibo is not available.
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {
    /**
     * All four arguments are ignored; the Weibo SDK's AuthInfo keeps the app key, redirect URL and
     * scope.
     */
    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
    }
}
