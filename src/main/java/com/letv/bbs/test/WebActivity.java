/*
 * Test screen that opens a page in a WebView with JavaScript on, a page client, a chrome client
 * and the LeMeJSBridge object. The bridge gets the activity, the view and a handler for posting
 * back.
 */
package com.letv.bbs.test;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;

import com.letv.bbs.R;
import com.letv.bbs.webview.LeMeJSBridge;
import com.letv.bbs.widget.TitleView;

/**
 * Test web screen: loads the "url" extra in a WebView that talks to the page through LeMeJSBridge,
 * with the page's title bar icons shown in the TitleView.
 */
public class WebActivity extends Activity {
    TitleView titleView;
    WebView webView;
    LeMeJSBridge jsBridge;
    /**
     * Built at field initialization, so the handler exists before onCreate hands it to the bridge.
     */
    Handler handler = new WebHandler(this);

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_web);
        titleView = (TitleView) findViewById(R.id.titleview);
        webView = (WebView) findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebPageClient(this));
        webView.setWebChromeClient(new WebAlertChromeClient(this));
        jsBridge = new LeMeJSBridge(this, webView, handler);
        // The name must match window.LeMeJSBridge in attachWebView's script, or the title call
        // finds no object.
        webView.addJavascriptInterface(jsBridge, "LeMeJSBridge");
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    /** Asks the loaded page for its title through the bridge, as the other web screens do. */
    void attachWebView(WebView view) {
        // The script reads the content of the leme-app-title meta tag, or an empty string when the
        // page has none, and passes it to getTitleFromMeta.
        view.loadUrl("javascript:window.LeMeJSBridge.getTitleFromMeta(document.querySelector('meta[name=\"leme-app-title\"]') ? document.querySelector('meta[name=\"leme-app-title\"]').getAttribute('content') : '' );");
    }
}
