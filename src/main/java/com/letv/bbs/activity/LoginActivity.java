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
 * user's profile is loaded; with "isshowenter" the app goes on to "qualifiedName".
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
        if (isFinishing()) {
            super.finish();
            return;
        }
        if (AccountHelper.getInstance(appContext).isLoggedIn()) {
            HttpRequestFactory.getUserShow(this, DetectionManager.getInstance(this).request(UserShowBean.class,
                    new UserShowCallback(this)), "");
        }
        String qualifiedName = getIntent().getStringExtra("qualifiedName");
        if (getIntent().getBooleanExtra("isshowenter", false) && !TextUtils.isEmpty(qualifiedName)) {
            startActivity(new Intent().setClassName(this, qualifiedName));
        }
        super.finish();
    }
}
