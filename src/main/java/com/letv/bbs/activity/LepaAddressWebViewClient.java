package com.letv.bbs.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.letv.bbs.widget.EmptyLayout;

/**
 * Keeps navigation inside this WebView and hides the loading state after each page.
 */
class LepaAddressWebViewClient extends WebViewClient {
    final LepaAddressActivity activity;
    LepaAddressWebViewClient(LepaAddressActivity activity) { this.activity = activity; }
    @Override public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        // Runs before the reload checks, so a reloaded page still ends in STATE_HIDDEN.
        activity.emptyLayout.setLoadState(EmptyLayout.STATE_HIDDEN);
        // Error pages and the map marker page are reloaded
        if("http://www.baidu.com/error.html".equals(url) || "http://www.baidu.com/search/error.html".equals(url)){
            webView.reload();
        }else if(url.startsWith("http://api.map.baidu.com/marker?location=")){
            webView.reload();
        }
    }
    /**
     * Returning true always blocks the default handling, so non-http(s) schemes are dropped
     * silently.
     */
    @Override public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        if(url.startsWith("http:") || url.startsWith("https:"))
            webView.loadUrl(url);
        return true;
    }
}
