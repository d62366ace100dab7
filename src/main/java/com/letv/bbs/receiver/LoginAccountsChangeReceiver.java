package com.letv.bbs.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.letv.bbs.account.AccountHelper;
import com.letv.bbs.utils.AccountUtil;
import com.letv.bbs.utils.LemeLog;

/**
 * Reacts to any broadcast it receives by checking AccountHelper's login state. Only when a user is
 * logged in does it call excuteCallBack on the AccountUtil singleton; otherwise it just logs.
 */
public class LoginAccountsChangeReceiver extends BroadcastReceiver {
    private static String TAG = LoginAccountsChangeReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        LemeLog.printD(TAG, "onReceive intent = " + intent);

        // The intent's action is not checked, and the login state is read fresh on every
        // broadcast.
        boolean isLogin = AccountHelper.getInstance(context).isLoggedIn();
        LemeLog.printD(TAG, "onReceive isLogin = " + isLogin);

        if (isLogin) {
            AccountUtil.getInstance().excuteCallBack();
        }
    }

}
