// Stand-in for the Facebook SDK: there is no Facebook app here, so a log-in reports an error.
package com.facebook;

public class AccessToken {
    private final String mToken;

    /**
     * The SDK's constructor also takes app and user ids.
     */
    public AccessToken(String token) {
        mToken = token;
    }

    public String getToken() {
        return mToken;
    }
}
