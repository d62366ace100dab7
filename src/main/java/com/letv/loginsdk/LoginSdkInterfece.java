/*
 * Contract implemented by LoginSdk: start a login from an activity and report through the
 * callback.
 */
package com.letv.loginsdk;

import android.app.Activity;

import com.letv.loginsdk.callback.LoginSuccessCallBack;

public interface LoginSdkInterfece {
    public void login(Activity activity, LoginSuccessCallBack successCallBack);
}
