/*
 * Keeps a single UserManager per process and builds the callback that parses user replies.
 * getInstance stores the given context on every call. createDetectionParser later uses that
 * context. setListener chooses which UserInfoListener UserCallBack notifies.
 */
package com.letv.bbs.manager;

import android.content.Context;

import com.letv.bbs.net.ApiRequestCallBack;

public class UserManager extends DetectionManager {
    private static final String TAG = "UserManager";

    private static UserManager instance = null;

    UserInfoListener listener;

    private UserManager() {
    }

    public static synchronized UserManager getInstance(Context context) {
        // The context is replaced even when the instance already exists, so the last caller's
        // context is used.
        UserManager.context = context;
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }

    public void setListener(UserInfoListener listener) {
        this.listener = listener;
    }

    public ApiRequestCallBack<String> createDetectionParser() {
        // The application context is passed on instead of the caller's context, and "UserCallBack"
        // serves as the request URL label.
        return new UserCallBack(this, context.getApplicationContext(), "UserCallBack");
    }
}
