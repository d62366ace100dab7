/*
 * Holds the WeChat token answer in public fields. The getters expose four of them under different
 * names, and scope_wx has no getter.
 */
package com.letv.loginsdk.bean;

/**
 * WeChat access token answered for an authorization code.
 */
public class WXLoginBean implements LetvBaseBean {
    public String access_token_wx;
    public String expires_in_wx;
    public String refresh_token_wx;
    public String openid_wx;
    public String scope_wx;

    public String getmWxAccessToken() {
        return access_token_wx;
    }

    public String getmWxExpiresIn() {
        return expires_in_wx;
    }

    public String getmRefreshToken() {
        return refresh_token_wx;
    }

    public String getmOpenId() {
        return openid_wx;
    }
}
