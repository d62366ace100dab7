/*
 * Hosts a WebView that opens the user's space page or the chat page, and exposes LeMeJSBridge to
 * page scripts only while the current URL passes isLeDomainName. onResume waits 500 ms and then
 * loads the last finished URL, or otherwise the URL built for mCurrentPage, falling back to the
 * defaulturi string resource. For URLs that pass isLeDomainName, a new thread fetches the account
 * token and posts it with the URL to mHandler, which loads the page with the token in an SSOTK
 * header; other URLs load directly. mCurrentUrl is kept from onPageFinished and cleared in
 * onDestroyView, which also drops pending handler work.
 */
package com.letv.bbs.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.letv.bbs.R;
import com.letv.bbs.utils.AccountUtil;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.utils.UrlUtils;
import com.letv.bbs.webview.LeMeJSBridge;

import java.util.HashMap;
import java.util.Map;

public class ShowWebFragment extends BaseFragment{
    //请求空间
    public static final int HOMESPACE = 0;
    //请求聊天
    public static final int CHAT = 1;
    /**
     * Marks that no page is chosen; getUrl returns an empty string for it, and onResume then swaps
     * in the default resource URL.
     */
    public static final int NONE = -1;
    private static final int MSG_LOAD_URL = 1;
    private static final String TAG = ShowWebFragment.class.getSimpleName();
    private WebView mWebView;
    private Activity mActivity;
    
    private LeMeJSBridge mLeMeJSBridge;
    
    /**
     * Chooses which URL getUrl builds while no page has finished loading; onCreateView sets it to
     * HOMESPACE.
     */
    private int mCurrentPage = NONE;
    /**
     * Lets onResume reopen the last page that finished loading instead of the start page; it is
     * null after onDestroyView.
     */
    private String mCurrentUrl;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LemeLog.printD(TAG, "onCreateView");
        WebView webView = null;
        // init returns null when the fragment has no activity, and that null is what onCreateView
        // then returns as its view.
        webView = init();
        mCurrentPage = HOMESPACE;
        return webView;
    }

    @Override
    public void onResume() {
        setPageName(TAG);
        super.onResume();
        LemeLog.printD(TAG, "onResume mCurrentUrl=" + mCurrentUrl);
        // This delayed load is removed together with other pending handler work in onDestroyView.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                String url = null;
                if(mCurrentUrl == null){
                    url = getUrl(mCurrentPage);
                }else{
                    url = mCurrentUrl;
                }
                if(TextUtils.isEmpty(url)){
                    url = mActivity.getResources().getString(R.string.defaulturi);
                }
                loadUrl(url);
            }
        },500);
    }

    @Override
    public void onDestroyView() {
        LemeLog.printD(TAG, "onDestroyView");
        // Clearing the URL makes the next view start again from the page chosen by mCurrentPage;
        // removing callbacks and messages stops the delayed load and any pending MSG_LOAD_URL from
        // running after the view is destroyed.
        mCurrentUrl = null;
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    private WebView init(){
        WebView webView = null;
        mActivity = getActivity();
        LemeLog.printD(TAG, "init mActivity=" + mActivity);
        if(mActivity != null){
            mWebView = new WebView(mActivity);
            mLeMeJSBridge = new LeMeJSBridge(mActivity, mWebView,mHandler);
            // The bridge is registered here up front; updateJSBridge later adds or removes it for
            // each URL that is loaded.
            mWebView.addJavascriptInterface(mLeMeJSBridge, "LeMeJSBridge");
            mWebView.setWebChromeClient(mWebChromeClient);
            mWebView.setWebViewClient(mWebViewClient);
            webView = mWebView;
        }
        return webView;
    }
    
    private String getUrl(int type){
        LemeLog.printD(TAG, "getUrl type=" + type);
        // Any type other than HOMESPACE or CHAT returns this empty string, which onResume treats
        // as missing.
        String url = "";
        switch (type) {
            case HOMESPACE:
                String uid = "";
                if(mActivity != null){
                    // Without an activity the uid stays empty and is still passed to
                    // getUrlForSpace.
                    uid = AccountUtil.getUserId(mActivity);
                }
                url = UrlUtils.getInstance(getActivity().getApplicationContext()).getUrlForSpace(uid);
                break;
            case CHAT:
                url = UrlUtils.getInstance(getActivity().getApplicationContext()).getUrlForChat();
                break;
            default:
                break;
        }
        return url;
    }
    
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            LemeLog.printD(TAG, "handleMessage what=" + msg.what);
            switch (msg.what) {
                case MSG_LOAD_URL:
                    // msg.obj is the UrlData built in loadUrl; if it is null, both token and url
                    // stay empty strings and an empty URL is loaded.
                    UrlData data = (UrlData) msg.obj;
                    String token = "";
                    String url = "";
                    if(data != null){
                        token = data.token;
                        url = data.url;
                    }
                    
                    Map<String, String> header = new HashMap<String, String>();
                    // The token travels only as a header on this one request; links followed
                    // inside the page are loaded by the WebView itself through
                    // shouldOverrideUrlLoading.
                    header.put("SSOTK", token);
                    mWebView.loadUrl(url,header);
                    break;

                default:
                    break;
            }
        }
    };
    
    /**
     * Carries the URL and the token to mHandler: url is set before the worker thread starts, and
     * token is filled in on that thread.
     */
    class UrlData{
        String token;
        String url;
    }
    
    private WebChromeClient mWebChromeClient = new WebChromeClient(){
        @Override
        public boolean onJsAlert(WebView view, String url, String message,
                JsResult result) {
            LemeLog.printD(TAG, "onJsAlert url=" + url + ", message=" + message + ", result=" + result);
            return super.onJsAlert(view, url, message, result);
        }

    };
    
    private WebViewClient mWebViewClient = new WebViewClient(){

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            updateJSBridge(url);
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            LemeLog.printD(TAG, "onPageStarted url=" + url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            LemeLog.printD(TAG, "onPageFinished url=" + url);
            // Only pages that finish loading are remembered for onResume to reopen.
            mCurrentUrl = url;
        }

    };
    
    public void goBack(){
        if(mWebView != null && mWebView.canGoBack()){
            WebBackForwardList list = mWebView.copyBackForwardList();
            // The entry just before the current one is the page that goBack will show, e.g.
            // current index 3 gives item 2, so the bridge is set for it before navigating.
            WebHistoryItem item = list.getItemAtIndex(list.getCurrentIndex() - 1);
            updateJSBridge(item != null ? item.getUrl() : null);
            mWebView.goBack();
        }else{
            mActivity.finish();
        }
    }
    
    private void loadUrl (final String url){
        UrlUtils urlUtil = UrlUtils.getInstance(mActivity.getApplicationContext());
        // URLs that are Le but not BBS are rewritten through getUrlForHeader, while BBS URLs are
        // used as they are.
        boolean isLe = urlUtil.isLeDomainName(url);
        LemeLog.printD(TAG, "loadUrl isLeDomainName=" + isLe);
        updateJSBridge(url);
        if(isLe){
            //乐网域名
            final UrlData data = new UrlData();
            boolean isLeBBS = urlUtil.isLeBBSDomainName(url);
            LemeLog.printD(TAG, "loadUrl isLeBBSDomainName=" + isLeBBS);
            if(!isLeBBS){
                data.url = urlUtil.getUrlForHeader(url);
            }else{
                data.url = url;
            }
            // The token lookup runs on a new thread, and its result comes back through mHandler,
            // so the WebView itself is loaded from the handler.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    String token = AccountUtil.getTokenSync(mActivity);
                    data.token = token;
                    Message msg = Message.obtain(mHandler, MSG_LOAD_URL, data);
                    mHandler.sendMessage(msg);
                }
            }).start();
        }else{
            mWebView.loadUrl(url);
        }
    }

    private void updateJSBridge(String url){
        // Before init, or without an activity, the bridge is left unchanged.
        if(mWebView == null || mLeMeJSBridge == null || mActivity == null){
            return;
        }
        // A null URL, such as when no earlier history entry exists, removes the bridge.
        if(url != null && UrlUtils.getInstance(mActivity.getApplicationContext()).isLeDomainName(url)){
            mWebView.addJavascriptInterface(mLeMeJSBridge, "LeMeJSBridge");
        }else{
            mWebView.removeJavascriptInterface("LeMeJSBridge");
        }
    }
    
}
