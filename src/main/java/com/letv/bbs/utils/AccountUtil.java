/*
 * Wraps the Android AccountManager for one fixed account type. Static queries report whether such
 * an account or its authenticator exists, and read the name, "UID" user data or a blocking auth
 * token of the first account returned. A process-wide singleton keeps login callbacks in a table
 * keyed by int: addAccount stores the caller's callback and starts the system add-account flow,
 * and excuteCallBack later runs every stored callback once and clears it.
 */
package com.letv.bbs.utils;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AuthenticatorDescription;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Set;

public class AccountUtil {
    private static final String TAG = AccountUtil.class.getSimpleName();

    private static final String ACCOUNT_TYPE = "com.letv";
    private static final String AUTH_TOKEN_TYPE_LETV = "tokenTypeLetv";

    /**
     * Created eagerly, so getInstance never returns null and every caller in the process shares
     * one callback table.
     */
    private static AccountUtil instance = new AccountUtil();
    /**
     * Hashtable locks each put, get and remove on its own; storing a second callback under the
     * same key replaces the first.
     */
    private Hashtable<Integer, AccountManagerCallback> callBackHashtable = new Hashtable<Integer, AccountManagerCallback>();

    public interface AccountManagerCallback {
        void onAccountLogin();
    }

    public static AccountUtil getInstance() {
        return instance;
    }

    public void addCallBack(int hashCode, AccountManagerCallback callBack) {
        if (callBack != null) {
            callBackHashtable.put(hashCode, callBack);
        }
    }

    /**
     * Runs each stored callback in key-set order, then removes those keys, so each registration
     * fires at most once. Keys are collected first and removed after the loop because removing
     * from the table while iterating its key set would make the iterator throw
     * ConcurrentModificationException.
     */
    public void excuteCallBack() {
        if (!callBackHashtable.isEmpty()) {
            Set<Integer> keySet = callBackHashtable.keySet();
            ArrayList<Integer> keyArrayList = new ArrayList<Integer>();
            AccountManagerCallback callBack;
            for (int hashCode : keySet) {
                callBack = callBackHashtable.get(hashCode);
                callBack.onAccountLogin();
                keyArrayList.add(hashCode);
            }
            for (int key : keyArrayList) {
                callBackHashtable.remove(key);
            }
        }
    }

    /**
     * 判断是否登录
     *
     * @return
     */
    public static boolean isLogin(Context context) {
        if (context != null) {
            AccountManager accountManager = AccountManager.get(context);
            Account[] accountList = accountManager.getAccountsByType(ACCOUNT_TYPE);
            if (accountList != null && accountList.length > 0) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasLetvAuthenticator(Context context) {
        if (context != null) {
            AccountManager accountManager = AccountManager.get(context);
            AuthenticatorDescription[] allTypes = accountManager.getAuthenticatorTypes();
            // Checks the installed authenticators rather than accounts, so this can be true while
            // isLogin is still false because no account has been added.
            for (AuthenticatorDescription authenticator : allTypes) {
                if (ACCOUNT_TYPE.equals(authenticator.type)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 同步获取token
     *
     * @param context
     * @return
     */
    public static String getTokenSync(Context context) {
        String authToken = "";
        if (context != null) {
            AccountManager accountManager = AccountManager.get(context);
            Account[] accountList = accountManager.getAccountsByType(ACCOUNT_TYPE);
            if (accountList == null || accountList.length == 0) {
                return "";
            }
            try {
                // This call blocks until the authenticator answers, so it must run off the main
                // thread; a null answer or any exception both end as the empty string.
                authToken = accountManager.blockingGetAuthToken(accountList[0], AUTH_TOKEN_TYPE_LETV, false);
            } catch (Exception e) {
                LemeLog.printD(TAG, "Sync get token error!", e);
            }
            if (authToken == null) {
                authToken = "";
            }
        }

        // token 不写入日志，只标记是否取到
        LemeLog.printD(TAG, "getTokenSync authToken=" + ("".equals(authToken) ? "" : "***"));
        return authToken;
    }

    /**
     * 获得登录名
     *
     * @return
     */
    public static String getLoginName(Context context) {
        String loginName = "";
        if (context != null) {
            AccountManager accountManager = AccountManager.get(context);
            Account[] accountList = accountManager.getAccountsByType(ACCOUNT_TYPE);
            if (accountList != null && accountList.length > 0) {
                loginName = accountList[0].name;
            }
        }
        return loginName;
    }

    /**
     * 获得userId
     *
     * @return
     */
    public static String getUserId(Context context) {
        String userId = "";
        if (context != null) {
            AccountManager accountManager = AccountManager.get(context);
            Account[] accountList = accountManager.getAccountsByType(ACCOUNT_TYPE);
            if (accountList != null && accountList.length > 0) {
                try {
                    // getUserData gives null when the account has no "UID" entry, so the result
                    // can be null even with an account present, while a missing account or an
                    // exception gives the empty string.
                    userId = accountManager.getUserData(accountList[0], "UID");
                } catch (Exception e) {
                    LemeLog.printE(TAG, "get uid error!", e);
                }
            }
        }
        LemeLog.printD(TAG, "getUserId userId=" + userId);
        return userId;
    }

    public synchronized static void addAccount(Activity activity) {
        addAccount(activity, null);
    }

    public synchronized static void addAccount(Activity activity, AccountManagerCallback callback) {
        if (activity != null) {
            AccountManager manager = AccountManager.get(activity);
            Bundle options = new Bundle();
            options.putBoolean("loginFinish", true);
            if (callback != null) {
                // Always stored under key 0, so a newer login request replaces a pending callback;
                // it runs only when something later calls excuteCallBack.
                getInstance().addCallBack(0, callback);
            }
            // With an activity and no callback or handler, AccountManager launches the
            // authenticator's login screen itself, and the returned future is not kept.
            manager.addAccount(ACCOUNT_TYPE, AUTH_TOKEN_TYPE_LETV, null, options, activity, null, null);
        }
    }
}
