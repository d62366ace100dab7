/*
 * Dispatches messages sent to ApiDemoActivity by their what code: 0 shows msg.obj in the
 * activity's resultText, and 1 starts ShowWebActivity.
 */
package com.letv.bbs.test;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.letv.bbs.activity.ShowWebActivity;
import com.letv.bbs.utils.LemeLog;

class TestHandler extends Handler {
    final ApiDemoActivity activity;

    TestHandler(ApiDemoActivity apiDemoActivity) {
        this.activity = apiDemoActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // msg.obj is turned into text by concatenation, so a null obj is logged and shown
                // as "Msg:null" rather than failing.
                LemeLog.printD("TestActivity", "handleMessage obj = " + msg.obj);
                this.activity.resultText.setText("Msg:" + msg.obj);
                return;
            case 1:
                Intent intent = new Intent(this.activity, ShowWebActivity.class);
                // what 1 opens ShowWebActivity with PAGE_HOT; all other codes are ignored.
                intent.putExtra("show_page", ShowWebActivity.PAGE_HOT);
                this.activity.startActivity(intent);
                return;
            default:
                return;
        }
    }
}
