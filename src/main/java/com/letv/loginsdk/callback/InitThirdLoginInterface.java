/*
 * One call hands over every key together as strings. Every argument has the same type, so callers
 * must keep the parameter order exactly or keys will be swapped silently.
 */
package com.letv.loginsdk.callback;

/**
 * Hands the SDK the app keys of the third-party sign-ins (QQ, Weibo, WeChat, SuperID, Google).
 */
public interface InitThirdLoginInterface {
    void initThirdLogin(String qQ_App_ID, String qQ_App_key, String sINA_App_Key, String redirect_URL, String wX_APP_ID, String wX_APP_SECRET, String SuperId_appID, String SuperId_appsecret, String SuperId_appSignToken, String GOOGLE_SERVER_CLIENT_ID);
}
