/*
 * Runs on the thread that created WebFragment and applies work, keyed by message code, to the page
 * and title bar. Codes set the subtitle and title link, the function buttons, the title text or
 * the share data; others replay a saved JS call or clear its result. Any code without its own case
 * pauses the WebView.
 */
package com.letv.bbs.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.letv.bbs.R;
import com.letv.bbs.bean.FunctionalAreas;
import com.letv.bbs.bean.ShareBean;
import com.letv.bbs.utils.SharedState;
import com.letv.bbs.utils.LemeLog;

class WebViewHandler extends Handler {
    final WebFragment fragment;

    WebViewHandler(WebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        LemeLog.printD("WebViewFragment", "handleMessage what=" + msg.what);
        switch (msg.what) {
            case 101:
                Bundle bundle = (Bundle) msg.obj;
                LemeLog.printD("WebViewFragment", "TITLE_BUNDLE:=" + bundle);
                // A null bundle keeps the previous subtitle and link, which WebPageClient nulls on
                // each new link.
                if (bundle != null) {
                    String title = bundle.getString("title");
                    fragment.subtitle = bundle.getString("subtitle");
                    fragment.titleUrl = bundle.getString("url");
                    LemeLog.printD("WebViewFragment", "title:=" + title + "subtitle:=" + fragment.subtitle);
                }
                if (!TextUtils.isEmpty(fragment.subtitle)) {
                    fragment.titleView.subtitleText.setVisibility(View.VISIBLE);
                    fragment.titleView.subtitleText.setText(fragment.subtitle);
                    fragment.titleView.rightImage.setVisibility(View.VISIBLE);
                } else {
                    fragment.titleView.subtitleText.setVisibility(View.GONE);
                    fragment.titleView.rightImage.setVisibility(View.GONE);
                }
                break;

            case 10001:
                // msg.obj may be null, as it is when initViews sends this code.
                fragment.titleView.setFunctionals(fragment.handler, (FunctionalAreas) msg.obj);
                break;

            case 10002:
                FunctionalAreas.Functional functional = (FunctionalAreas.Functional) msg.obj;
                fragment.jsBridge.calltitleIconJSMethod(functional.func, functional.arg);
                break;
            case 10003:
                String mFrom = (String) msg.obj;
                LemeLog.printD("WebViewFragment", "title mFrom html :" + mFrom + "  mWebView title:" + fragment.webView.getTitle());
                // The current title and URL are recorded in SharedState even when the visible
                // title is not changed.
                SharedState.currentTitle = fragment.webView.getTitle();
                SharedState.currentUrl = fragment.webView.getUrl();
                // Example: with no object, the WebView title is shown unless it contains
                // "sso.example"; an object "Topic" sets the title only when none is shown yet, and
                // any object containing "fromjs" leaves the title alone.
                if (TextUtils.isEmpty(mFrom)) {
                    String title = fragment.webView.getTitle();
                    if (title != null && !title.contains("sso.example")) {
                        fragment.titleView.titleText.setText(fragment.webView.getTitle());
                    }
                    LemeLog.printD("WebViewFragment", "title: " + fragment.webView.getTitle());
                } else {
                    if (!mFrom.contains("fromjs")) {
                        if (TextUtils.isEmpty(fragment.titleView.titleText.getText().toString())) {
                            fragment.titleView.titleText.setText(mFrom);
                        }
                    }
                }
                break;
            case 10004:
                if (msg.obj != null) {
                    ShareBean share = (ShareBean) msg.obj;
                    // Blank share fields fall back to the page title, the page URL and a default
                    // description string.
                    if (TextUtils.isEmpty(share.getTitle())) {
                        share.setTitle(fragment.webView.getTitle());
                    }
                    if (TextUtils.isEmpty(share.getUrl())) {
                        share.setUrl(fragment.webView.getUrl());
                    }
                    if (TextUtils.isEmpty(share.getDes())) {
                        share.setDes(fragment.appContext.getResources().getString(R.string.le_share_default_des));
                    }
                    fragment.titleView.initShareFunction(share);
                    SharedState.currentShare = share; //分享状态
                }
                break;
            case 6:
                // Replays the JS call saved in SharedState through the bridge, using the stored
                // method, params, callback and result.
                fragment.jsBridge.replayJSMethod(SharedState.replayMethod, SharedState.replayParams,
                        SharedState.replayCallback, SharedState.replayResult);
                break;
            case 7:
                SharedState.replayResult = null;
                break;
            case 10005:
                break;
            default:
                // Reached by the 0 message that onPause posts, so the WebView pauses shortly after
                // the fragment does.
                fragment.webView.onPause();
                super.handleMessage(msg);
                break;
        }
    }
}
