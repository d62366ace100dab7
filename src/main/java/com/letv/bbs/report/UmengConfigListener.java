/*
 * Receives online-configuration data for the report utility; onDataReceived only logs the JSON it
 * is given, printing "null" when none arrives.
 */
package com.letv.bbs.report;

import com.letv.bbs.utils.LemeLog;
import com.umeng.onlineconfig.UmengOnlineConfigureListener;

import org.json.JSONObject;

class UmengConfigListener implements UmengOnlineConfigureListener {
    final UmengReportUtil owner;

    UmengConfigListener(UmengReportUtil owner) {
        this.owner = owner;
    }

    public void onDataReceived(JSONObject json) {
        LemeLog.printD("UmengReportUtil", "onDataReceived json=" + json);
    }
}
