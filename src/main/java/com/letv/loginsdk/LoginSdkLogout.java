/*
 * Logs the user out on this device. It clears the tokens kept by AccessTokenKeeper and
 * WXShareprefrenceKeeper, logs out of QQ through the Tencent SDK, and blanks the stored SSO token.
 */
package com.letv.loginsdk;

import android.content.Context;

import com.letv.loginsdk.activity.AccessTokenKeeper;
import com.letv.loginsdk.db.PreferencesManager;
import com.letv.loginsdk.db.WXShareprefrenceKeeper;
import com.letv.loginsdk.utils.LogInfo;
import com.tencent.tauth.Tencent;

public class LoginSdkLogout implements LogoutInterface {
    @Override
    public void logout(final Context context) {
        PreferencesManager preferencesManager = PreferencesManager.getInstance();
        preferencesManager.getSso_tk();
        AccessTokenKeeper.clear(context);
        WXShareprefrenceKeeper.clear(context);
        //注销qq
        Tencent tencent = Tencent.createInstance(LetvLoginSdkManager.QQ_APP_ID, context);
        tencent.logout(context);

        // Blanking the SSO token makes a later LoginSdk.login treat the user as logged out and
        // open the login screen.
        preferencesManager.setSso_tk("");
        LogInfo.log("退出时的 ssoToken 删除== " + preferencesManager.getSso_tk());
    }
}
