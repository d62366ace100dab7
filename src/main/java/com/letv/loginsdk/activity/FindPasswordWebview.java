/*
 * Opens the find-password page in WebViewActivity, passing its address, built from the SDK's
 * domain and language, in the "URL" extra.
 */
package com.letv.loginsdk.activity;

import android.app.Activity;
import android.content.Intent;

import com.letv.loginsdk.LetvLoginSdkManager;

/**
 * The account site's find-password page.
 */
public class FindPasswordWebview extends WebViewActivity {

    public static void lunch(Activity activity) {
        Intent intent = new Intent(activity, FindPasswordWebview.class);
        intent.putExtra("URL", LetvLoginSdkManager.domainName + "/user/findPwd?lang=" + LetvLoginSdkManager.LANGUAGE);
        // Request code 0 comes back to the caller's onActivityResult when the page closes.
        activity.startActivityForResult(intent, 0);
    }
}
