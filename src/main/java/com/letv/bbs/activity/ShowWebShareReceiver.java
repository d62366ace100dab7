/*
 * Receives share-result broadcasts for ShowWebActivity. It reads the realCallback flag, appName,
 * values and leShareAppTag from the intent and logs them. Only a real callback reaches the page:
 * the app name and value are wrapped in a ShareResultBean, and its string form goes to
 * webFragment.notifyShareResult.
 */
package com.letv.bbs.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.letv.bbs.bean.ShareResultBean;
import com.letv.bbs.utils.LemeLog;

class ShowWebShareReceiver extends BroadcastReceiver {
    final ShowWebActivity activity;

    ShowWebShareReceiver(ShowWebActivity showwebactivity) {
        activity = showwebactivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        // Missing extras fall back to false and 0, so a broadcast with no realCallback flag is
        // logged as invalid and dropped.
        boolean flag = intent.getBooleanExtra("realCallback", false);
        String s = intent.getStringExtra("appName");
        int i = intent.getIntExtra("values", 0);
        StringBuilder stringbuilder = (new StringBuilder()).append("onReceive isRealCallback=").append(flag).append(", appName=").append(s).append(", values=")
                .append(i).append("   appTag=");
        String appTag = intent.getStringExtra("leShareAppTag");
        LemeLog.printI("ShareCallbackReceiver", stringbuilder.append(appTag).toString());
        if (flag) {
            ShareResultBean shareresultbean = new ShareResultBean(s, i);
            // With no webFragment the result is dropped with no log.
            if (activity.webFragment != null) {
                activity.webFragment.notifyShareResult(shareresultbean.toString(), true);
                return;
            }
        } else {
            LemeLog.printE("ShareCallbackReceiver", (new StringBuilder()).append("share broadcastreciver invalid;  isRealCallback=").append(flag).toString());
            return;
        }
    }
}
