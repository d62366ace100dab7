/*
 * Logs page loads in a WebView for WebActivity and passes activity.webView to attachWebView after
 * each finished load. It diverts URLs that start with leme: to JumpUtil instead of loading them.
 */
package com.letv.bbs.test;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.letv.bbs.utils.JumpUtil;
import com.letv.bbs.utils.LemeLog;

class WebPageClient extends WebViewClient {
    final WebActivity activity;

    WebPageClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        LemeLog.printD("WebActivity", "onPageStarted url=" + url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        LemeLog.printD("WebActivity", "onPageFinished url=" + url);
        activity.attachWebView(activity.webView);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        LemeLog.printI("WebActivity", "web activity url: " + url);

        // A URL such as leme:abc goes to JumpUtil, and returning true stops the WebView from
        // loading it. The match is case-sensitive, so LEME:abc or any http URL falls through to
        // the default handling, which lets the WebView load it.
        if (url.startsWith("leme:")) {
            JumpUtil.jumpFromUrl(activity.getApplicationContext(), url);
            return true;
        }
        return super.shouldOverrideUrlLoading(webView, url);
    }
}
