/*
 * Creates the authenticator once in onCreate and returns its binder on every bind, so all bound
 * clients share one instance.
 */
package com.letv.loginsdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Hands the SDK's account authenticator to the system's account manager.
 */
public class AuthenticatorService extends Service {
    private Authenticator mAuthenticator;

    @Override
    public void onCreate() {
        super.onCreate();
        mAuthenticator = new Authenticator(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mAuthenticator.getIBinder();
    }
}
