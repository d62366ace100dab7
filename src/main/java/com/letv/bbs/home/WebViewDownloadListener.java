/*
 * Passes each WebView download to whatever app handles the URL through an ACTION_VIEW intent,
 * instead of saving the file in this app.
 */
package com.letv.bbs.home;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import com.letv.bbs.utils.LemeLog;

class WebViewDownloadListener implements DownloadListener {
    final WebFragment fragment;

    WebViewDownloadListener(WebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                String mimetype, long contentLength) {
        LemeLog.printD("WebViewFragment", "onDownloadStart url: " + url);
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // If no app can open the URL, the download is only logged and dropped.
        try {
            fragment.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LemeLog.printD("WebViewFragment", "onDownloadStart no activity for url: " + url);
        }
    }
}
