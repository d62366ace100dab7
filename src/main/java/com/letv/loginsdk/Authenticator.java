/*
 * Registers the Android account authenticator for this login SDK. Only addAccount does work: it
 * returns an Intent that opens LetvLoginActivity and carries the framework's response object.
 * Every other operation returns null, so those requests produce no result here.
 */
package com.letv.loginsdk;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.letv.loginsdk.activity.LetvLoginActivity;

public class Authenticator  extends AbstractAccountAuthenticator {

    private final Context mContext;

    public Authenticator(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType,
            String[] requiredFeatures, Bundle options) {

        final AccountManager accountManager = AccountManager.get(mContext);
        accountManager.getAccountsByType("com.letv.LoginSDKAccount");

        final Intent intent = new Intent(mContext, LetvLoginActivity.class);
        // The framework's response object rides on the Intent under this key, so the started login
        // activity can receive it.
        intent.putExtra("accountAuthenticatorResponse", response);

        final Bundle bundle = new Bundle();
        // AccountManager looks for a launch Intent under the key "intent"
        // (AccountManager.KEY_INTENT) and starts it for the caller.
        bundle.putParcelable("intent", intent);

        return bundle;
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
        // Null means this authenticator supplies no bundle for this request; the overrides below
        // behave the same way.
        return null;
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
        return null;
    }

    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
        return null;
    }

    @Override
    public String getAuthTokenLabel(String authTokenType) {
        return null;
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
        return null;
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
        return null;
    }
}
