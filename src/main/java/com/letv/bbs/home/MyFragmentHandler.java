/*
 * Turns the messages MyFragment posts into WebFragment.loadUrl calls, reading the fragment's
 * webFragment field at delivery time.
 */
package com.letv.bbs.home;

import android.os.Handler;
import android.os.Message;

import com.letv.bbs.utils.LemeLog;

import java.util.HashMap;
import java.util.Map;

/**
 * Handles MSG_SSO_TOKEN (SSO load with an SSOTK header) and MSG_LOAD_URL (plain URL).
 */
class MyFragmentHandler extends Handler {
    final MyFragment fragment;

    MyFragmentHandler(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        LemeLog.printD("MyFragment", "handleMessage what=" + msg.what);
        switch (msg.what) {
            case MyFragment.MSG_SSO_TOKEN:
                SsoMessage ssoMsg = (SsoMessage) msg.obj;
                String token = "";
                String url = "";
                // A missing SsoMessage leaves both token and URL empty, so loadUrl is still called
                // with an empty SSOTK header.
                if (ssoMsg != null) {
                    token = ssoMsg.ssoTk;
                    url = ssoMsg.url;
                }
                Map<String, String> header = new HashMap<String, String>();
                header.put("SSOTK", token);
                // webFragment is null until MyFragment.onViewCreated creates it, so each branch
                // checks before loading.
                if (fragment.webFragment != null) {
                    fragment.webFragment.loadUrl(url, header);
                }
                break;
            case MyFragment.MSG_LOAD_URL:
                // msg.obj must be a String for MSG_LOAD_URL.
                url = (String) msg.obj;
                if (fragment.webFragment != null) {
                    fragment.webFragment.loadUrl(url, null);
                }
                break;
            default:
                break;
        }
    }
}
