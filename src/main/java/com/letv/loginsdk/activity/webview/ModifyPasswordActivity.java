/*
 * Opens the change-password page in WebViewActivity for the user holding the given SSO token, with
 * the language and the token in the page's query.
 */
package com.letv.loginsdk.activity.webview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.letv.loginsdk.LetvLoginSdkManager;
import com.letv.loginsdk.activity.WebViewActivity;

/**
 * The account site's change-password page for the logged-in user (its SSO token).
 */
public class ModifyPasswordActivity extends WebViewActivity {

    public static void lunch(String ssoTk, Activity activity) {
        Intent intent = new Intent(activity, ModifyPasswordActivity.class);
        // The token is URL-encoded, so characters such as '&' or '=' in it cannot break the query
        // string.
        intent.putExtra("URL", LetvLoginSdkManager.domainName + "/user/modifyPwd?lang=" + LetvLoginSdkManager.LANGUAGE + "&tk=" + Uri.encode(ssoTk));
        activity.startActivityForResult(intent, 0);
    }
}
