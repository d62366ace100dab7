/*
 * Runs web-page load requests for ShowWebActivity on the handler's thread, keyed by message.what.
 * Code 2 carries a plain url string and loads it with no headers, hiding the menu on chat message
 * pages. Code 1 carries a ShowWebMessage and loads its url with its token sent as the SSOTK
 * header. Both need a non-null webFragment, and any other code goes to the base Handler.
 */
package com.letv.bbs.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.letv.bbs.utils.LemeLog;

import java.util.HashMap;

class ShowWebHandler extends Handler {
    final ShowWebActivity activity;

    ShowWebHandler(ShowWebActivity showwebactivity) {
        activity = showwebactivity;
    }

    @Override
    public void handleMessage(Message message) {
        LemeLog.printD("ShowWebActivity", (new StringBuilder()).append("handleMessage what=").append(message.what).toString());
        switch (message.what) {
            default:
                super.handleMessage(message);
                return;
            case 2:
                String directUrl = (String) message.obj;
                LemeLog.printD("ShowWebActivity", (new StringBuilder()).append("handleMessage--> directUrl : ").append(directUrl).toString());
                // Both markers must appear, as in a url holding mod=space&do=pm and from=chat. obj
                // must be a non-null String, or contains throws.
                if (directUrl.contains("mod=space&do=pm") && directUrl.contains("from=chat")) {
                    activity.setMenuVisible(false);
                }
                if (activity.webFragment != null) {
                    activity.webFragment.loadUrl(directUrl, null);
                    return;
                }
                break;

            case 1:
                ShowWebMessage showwebmessage = (ShowWebMessage) message.obj;
                // Empty defaults let a null message still build the header map; the empty url then
                // skips the load.
                String s = "";
                String token = "";
                if (showwebmessage != null) {
                    token = showwebmessage.token;
                    s = showwebmessage.url;
                }
                HashMap<String, String> hashmap = new HashMap<>();
                LemeLog.printD("ShowWebActivity", (new StringBuilder()).append("handleMessage-->token : ").append(token).toString());
                hashmap.put("SSOTK", token);
                if (!TextUtils.isEmpty(s) && activity.webFragment != null) {
                    activity.webFragment.loadUrl(s, hashmap);
                }
                break;
        }
    }
}
