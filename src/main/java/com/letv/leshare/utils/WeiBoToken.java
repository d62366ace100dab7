/*
 * Extends the Weibo SDK's Oauth2AccessToken with a host uid. The second constructor copies uid,
 * token, expiry and refresh token from an SDK token.
 */
package com.letv.leshare.utils;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

public class WeiBoToken extends Oauth2AccessToken {
    public WeiBoToken() {

    }

    public WeiBoToken(Oauth2AccessToken token, String hostUid) {
        // With a null source token nothing is copied, including hostUid, so every field keeps its
        // default.
        if (token != null) {
            setHostUid(hostUid);
            setUid(token.getUid());
            setToken(token.getToken());
            setExpiresTime(token.getExpiresTime());
            setRefreshToken(token.getRefreshToken());
        }
    }

    public static final String KEY_HOST_UID = "host_uid";
    private String mHostUid;

    public String getHostUid() {
        return mHostUid;
    }

    public void setHostUid(String hostUid) {
        mHostUid = hostUid;
    }
}
