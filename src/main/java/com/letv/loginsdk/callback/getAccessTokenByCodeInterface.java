/*
 * One-method contract taking an appid, a secret and a code plus an Android Context.
 */
package com.letv.loginsdk.callback;

import android.content.Context;

public interface getAccessTokenByCodeInterface {
    void getAccessTokenByCode(String appid, String secret, String code, Context context);
}
