/*
 * Demo button listener that logs the click and then opens the login flow.
 */
package com.letv.bbs.test;

import android.view.View;

import com.letv.bbs.account.AccountHelper;
import com.letv.bbs.utils.LemeLog;

/**
 * Button handler that starts the account login flow from the demo activity, passing null as the
 * second argument.
 */
class ApiDemoLoginClickListener implements View.OnClickListener {
    final ApiDemoActivity activity;

    ApiDemoLoginClickListener(ApiDemoActivity apiDemoActivity) {
        this.activity = apiDemoActivity;
    }

    @Override
    public void onClick(View v) {
        LemeLog.printD("TestActivity", "onClick...");
        // The helper singleton is fetched with the application context, while the activity itself
        // is passed to login.
        AccountHelper.getInstance(this.activity.getApplicationContext()).login(this.activity, null);
    }
}
