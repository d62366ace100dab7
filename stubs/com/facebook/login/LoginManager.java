// Stand-in for the Facebook SDK: there is no Facebook app here, so a log-in reports an error.
package com.facebook.login;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.Collection;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    private FacebookCallback<LoginResult> mCallback;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        // The callback manager is ignored; the SDK routes results through it.
        mCallback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        // Calls onError at once on the caller's thread and never onSuccess or onCancel; without a
        // registered callback nothing happens.
        if (mCallback != null) {
            mCallback.onError(new FacebookException("Facebook is not available"));
        }
    }
}
