/*
 * Shows a third-party sign-in page inside a WebView. launch() packs the address, title and key
 * into the intent, and onCreate() reads the title and address back out. It then loads the page
 * with the platform name added as a query parameter. The back key steps back through the page
 * history before it closes the activity.
 */
package com.letv.loginsdk.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.letv.loginsdk.LetvLoginSdkManager;
import com.letv.loginsdk.R;

/**
 * Third-party sign-in on the account site's OAuth page (QQ, Weibo, Google, Twitter), used when
 * the third party's app cannot sign in.
 */
public class LetvThirdLoginActivity extends Activity {
    /**
     * Extra names shared by launch(), which writes them, and onCreate(), which reads them back.
     */
    public static final String URL = "URL";
    public static final String TITLE = "TITLE";
    public static final String KEY = "KEY";

    private WebView mWebView;

    public static void launch(Activity activity, String url, String title, String key) {
        Intent intent = new Intent(activity, LetvThirdLoginActivity.class);
        intent.putExtra(URL, url);
        intent.putExtra(TITLE, title);
        intent.putExtra(KEY, key);
        activity.startActivityForResult(intent, 0);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_activity);
        setTitle(getIntent().getStringExtra(TITLE));
        mWebView = (WebView) findViewById(R.id.webview);
        WebSettings settings = mWebView.getSettings();
        // JavaScript is on for the sign-in page, and file access is off, so the page cannot read
        // local files.
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(false);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser app.
        mWebView.setWebViewClient(new WebViewClient());
        // The url extra must carry no query of its own, since "?plat=" is added as is; for example
        // "…/oauth" becomes "…/oauth?plat=" followed by the platform name.
        mWebView.loadUrl(getIntent().getStringExtra(URL) + "?plat=" + LetvLoginSdkManager.platName);
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
