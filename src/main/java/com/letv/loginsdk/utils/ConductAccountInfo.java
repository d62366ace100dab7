/*
 * Keeps login data in the Android AccountManager under one fixed account type, through a single
 * lazily created shared instance. saveUserInfo adds an account named by the login name and
 * attaches the UID, SSO token and a login count as user data. getAccount lists the accounts of
 * that type, and deleteAccountData removes those whose stored token matches. Every method catches
 * all exceptions and only logs them, so failures never reach the caller.
 */
package com.letv.loginsdk.utils;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.content.Context;

public class ConductAccountInfo {
    /**
     * Declared volatile so that the double-checked locking in getInstance publishes a fully
     * constructed instance to other threads.
     */
    private static volatile ConductAccountInfo mSaveAccountInfo = null;

    private ConductAccountInfo() {
    }

    public static ConductAccountInfo getInstance() {
        if (mSaveAccountInfo == null) {
            synchronized (ConductAccountInfo.class) {
                // This second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (mSaveAccountInfo == null) {
                    mSaveAccountInfo = new ConductAccountInfo();
                }
            }
        }
        return mSaveAccountInfo;
    }

    public void saveUserInfo(Context context, String loginName, String uid, String ssoToken) {
        try {
            AccountManager mAccountManager = AccountManager.get(context);
            // The account name is the login name, so saving the same login name again addresses
            // the same account.
            Account account = new Account(loginName, "com.letv.LoginSDKAccount");
            // addAccountExplicitly returns false rather than throwing when the account already
            // exists, and the user data below is still written, so a repeat save refreshes the
            // stored values.
            mAccountManager.addAccountExplicitly(account, null, null);
            mAccountManager.setUserData(account, "LoginName", loginName);
            mAccountManager.setUserData(account, "UID", uid);
            mAccountManager.setUserData(account, "SsoToken", ssoToken);
            // Login_num is set to "1" on every save.
            mAccountManager.setUserData(account, "Login_num", "1");
            LogInfo.log("YDD==", "Saveuserinfo成功插入");
        } catch (Exception e) {
            LogInfo.log("YDD  AccountManager", "saveUserInfo Exception : " + e.toString());
        }
    }

    public void deleteAccountData(Context context, String ssoToken) {
        try {
            AccountManager mAccountManager = AccountManager.get(context);
            Account[] accounts = getAccount(context);
            if (accounts != null) {
                for (int i = 0; i < accounts.length; i++) {
                    // Matching is by SSO token, not by name, so every account of this type holding
                    // that token is removed. Removal is asynchronous, and the empty callback
                    // ignores its outcome.
                    if (mAccountManager.getUserData(accounts[i], "SsoToken").equals(ssoToken)) {
                        mAccountManager.removeAccount(accounts[i],
                                new AccountManagerCallback<Boolean>() {
                                    @Override
                                    public void run(AccountManagerFuture<Boolean> future) {}
                                }, null);
                    }
                }
            }
        } catch (Exception e) {
            LogInfo.log("YDD  AccountManager", "deletedata Exception: " + e.toString());
        }
    }

    public Account[] getAccount(Context context) {
        Account[] accounts = null;
        try {
            AccountManager mAccountManager = AccountManager.get(context);
            accounts = mAccountManager.getAccountsByType("com.letv.LoginSDKAccount");
            // An empty result is turned into null, so callers need to test only for null, as
            // deleteAccountData does.
            if (accounts.length == 0 || accounts == null) {
                accounts = null;
            }
        } catch (Exception e) {
            LogInfo.log("YDD  AccountManager", "getaccount Exception: " + e.toString());
        }
        return accounts;
    }
}
