/*
 * Logs each JavaScript alert the WebView reports, with the page URL, text and result object. It
 * then returns WebChromeClient's default answer, so the platform still handles the dialog.
 */
package com.letv.bbs.test;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.letv.bbs.utils.LemeLog;

class WebAlertChromeClient extends WebChromeClient {
    final WebActivity activity;

    WebAlertChromeClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        LemeLog.printD("WebActivity", "onJsAlert url=" + url + ", message=" + message + ", result=" + result);
        return super.onJsAlert(view, url, message, result);
    }
}
