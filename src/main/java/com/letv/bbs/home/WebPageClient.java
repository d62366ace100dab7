/*
 * Reacts to navigation in WebFragment's WebView. At each page start it resets the title bar and
 * shows progress; for each link it decides whether to load in place or hand off; at each finish it
 * pulls title and share data from the page's meta tags into the bridge. It reads and writes the
 * fragment's fields directly, so the fragment's views and bridge must already be built.
 */
package com.letv.bbs.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.letv.bbs.activity.ShowWebActivity;
import com.letv.bbs.utils.JumpUtil;
import com.letv.bbs.utils.LemeLog;

public class WebPageClient extends WebViewClient {
    final WebFragment fragment;

    public WebPageClient(WebFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * webview开始加载回调操作
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {

        // Clears the previous page's title and function buttons before the new page supplies its
        // own.
        fragment.titleView.titleText.setText("");
        fragment.titleView.functionalContainer.removeAllViews();
        fragment.titleView.hasFunctionals = false;

        fragment.jsBridge.dismissPopWindow();

        LemeLog.printD("WebViewFragment", "onPageStarted url=" + url + "spaceUID--->" + fragment.spaceUid);

        // Puts the WebView into offline mode while the fragment's network flag is false; this
        // method only ever turns network access off.
        if (!fragment.networkAvailable) {//网络状态不可用
            view.setNetworkAvailable(false);
        }

        if (TextUtils.equals(WebFragment.FROM_FRAGMENT, fragment.parent)) {
            fragment.titleView.leftImage.setVisibility(View.INVISIBLE);
        } else {
            fragment.titleView.leftImage.setVisibility(View.VISIBLE);
        }
        fragment.progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * 拦截处理url
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returns true when the link was handled here and must not load in the WebView; false lets
        // it load.
        boolean interceptUrl = false;

        LemeLog.printD("WebViewFragment", "shouldOverrideUrlLoading url: ");

        fragment.jsBridge.dismissPopWindow();

        // 重置上一页面的标题信息
        fragment.pageTitle = null;
        fragment.subtitle = null;
        fragment.titleUrl = null;

        fragment.titleView.subtitleText.setVisibility(View.GONE);
        fragment.titleView.rightImage.setVisibility(View.GONE);

        if (url.startsWith("tel:", 0)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            fragment.startActivity(intent);
            interceptUrl = true;
        } else if (!TextUtils.isEmpty(fragment.spaceUid) && TextUtils.equals(WebFragment.FROM_FRAGMENT, fragment.parent) && !url.contains("mod=space&do=favorite") && !url.contains("mod=space&uid=" + fragment.spaceUid + "&do=thread")) {
            LemeLog.printD("WebViewFragment", "shouldOverrideUrlLoading-->url: " + url);
            view.stopLoading();
            Intent intent = new Intent(fragment.activity, ShowWebActivity.class);
            intent.putExtra("url", url);
            fragment.startActivity(intent);
            interceptUrl = true;
        } else if (url.startsWith("about:")) {
            interceptUrl = true;
        } else if (url.startsWith("le:")) {
            JumpUtil.jumpFromUrl(fragment.getContext(), url);
            interceptUrl = true;
        }
        return interceptUrl;
    }

    /**
     * webview完成加载回调操作
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        LemeLog.printD("WebViewFragment", "onPageFinished url=" + url);
        // Example: with spaceUid "42", finishing a URL containing "space-uid-42.html" drops all
        // earlier history, so back cannot return past this page.
        if (url.contains("space-uid-" + fragment.spaceUid + ".html")) {
            fragment.webView.clearHistory();
        }
        // Each meta tag missing from the page is passed as an empty string, so the bridge always
        // receives every argument.
        view.loadUrl(
                "javascript:window.LeMeJSBridge.getTitleFromMeta(document.querySelector('meta[name=\"leme-app-title\"]') ? document.querySelector('meta[name=\"leme-app-title\"]').getAttribute('content') : '' );");
        view.loadUrl(
                "javascript:window.LeMeJSBridge.getShareInfo(document.querySelector('meta[name=\"leme-app-share-switch\"]') ? document.querySelector('meta[name=\"leme-app-share-switch\"]').getAttribute('content') : '', document.querySelector('meta[name=\"leme-app-share-url\"]') ? document.querySelector('meta[name=\"leme-app-share-url\"]').getAttribute('content') : '', document.querySelector('meta[name=\"leme-app-share-title\"]') ? document.querySelector('meta[name=\"leme-app-share-title\"]').getAttribute('content') : '', document.querySelector('meta[name=\"leme-app-share-description\"]') ? document.querySelector('meta[name=\"leme-app-share-description\"]').getAttribute('content') : '', document.querySelector('meta[name=\"leme-app-share-pic\"]') ? document.querySelector('meta[name=\"leme-app-share-pic\"]').getAttribute('content') : '', document.querySelector('meta[name=\"description\"]') ? document.querySelector('meta[name=\"description\"]').getAttribute('content') : '');");
        fragment.progressBar.setVisibility(View.GONE);
        super.onPageFinished(view, url);
    }
}
