/*
 * Extends the account SDK's login screen only to act when it closes. finish checks whether the
 * user is now logged in and, if so, requests that user's profile. It may then open the screen
 * class named by the "qualifiedName" extra before finishing.
 */
package com.letv.bbs.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.letv.bbs.account.AccountHelper;
import com.letv.bbs.bean.UserShowBean;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.manager.DetectionManager;
import com.letv.loginsdk.activity.LetvLoginActivity;

/**
 * 登录页: the app's entry to the account SDK's login screen. When it closes after a login, the
 * user's profile is loaded and the screen "qualifiedName" opens.
 */
public class LoginActivity extends LetvLoginActivity {

    Context appContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = getApplicationContext();
    }

    @Override
    public void finish() {
        // A repeated call while the screen is already finishing goes straight to the base finish,
        // so the profile request and the follow-up screen happen at most once.
        if (isFinishing()) {
            super.finish();
            return;
        }
        boolean loggedIn = AccountHelper.getInstance(getApplicationContext()).isLoggedIn();
        if (loggedIn) {
            // This only starts the profile request; UserShowCallback, given this activity, handles
            // the reply.
            HttpRequestFactory.getUserShow(this, DetectionManager.getInstance(this).request(UserShowBean.class,
                    new UserShowCallback(this)), "");
        }
        // The screen named by the caller opens after a login, or in any case when the login page
        // was offered with an entry into the app ("isshowenter", from the splash and the guide).
        String qualifiedName = getIntent().getStringExtra("qualifiedName");
        if ((loggedIn || getIntent().getBooleanExtra("isshowenter", false)) && !TextUtils.isEmpty(qualifiedName)) {
            // The class name is resolved inside this app's own package, through the Context passed
            // to setClassName.
            startActivity(new Intent().setClassName(this, qualifiedName));
        }
        super.finish();
    }
}
