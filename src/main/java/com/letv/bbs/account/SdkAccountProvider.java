/*
 * Works on the same system account type as AccountHelper and, like it, holds only a context.
 * checkLoginStatus hands the token to the SDK's login task and passes the reply to a
 * LogoutResponse built with this provider and the caller's listener. Logout removes every saved
 * account first and then logs out of the SDK.
 */
package com.letv.bbs.account;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.letv.loginsdk.LoginSdk;
import com.letv.loginsdk.LoginSdkLogout;
import com.letv.loginsdk.network.task.GetResponseTask;

/**
 * The login SDK behind AccountHelper: asks the account server whether the saved login is still
 * valid (LogoutResponse clears a rejected one), logs out of the SDK, and opens its nick name
 * dialog.
 */
class SdkAccountProvider {

    final Context context;

    SdkAccountProvider(Context context) {
        this.context = context;
    }

    /**
     * Checks the saved SSO token with the account server; the listener hears the answer. Without a
     * token there is nothing to check.
     */
    void checkLoginStatus(String token, LogoutListener listener) {
        if (TextUtils.isEmpty(token)) {
            return;
        }
        GetResponseTask.getGetResponseTaskInstance().judgeLoginTask(token, new LogoutResponse(this, listener));
    }

    /** Removes the saved login from the device. */
    void clearAccount() {
        AccountManager manager = AccountManager.get(context);
        for (Account account : manager.getAccountsByType(AccountHelper.ACCOUNT_TYPE)) {
            // Every account of the type is removed, not only the first one that AccountHelper
            // reads.
            manager.removeAccountExplicitly(account);
        }
    }

    /** Logs out of the SDK and its third-party logins, and removes the saved login. */
    void logout() {
        // The account goes first, so the getters already read "" while the SDK logout runs.
        clearAccount();
        new LoginSdkLogout().logout(context);
    }

    void showModifyNicknameDialog(Activity activity, String nickName, String uid) {
        // The SDK's nick name result goes to a NickNameCallback built with this provider.
        new LoginSdk().showModifyNicknameDialog(activity, true, nickName, uid, new NickNameCallback(this));
    }
}
