/*
 * Routes WebActivity messages on the handler's thread. what 10001 passes a FunctionalAreas to the
 * title view together with the activity's handler. what 10002 forwards a Functional's func and arg
 * to the JS bridge. Every other code is only logged.
 */
package com.letv.bbs.test;

import android.os.Handler;
import android.os.Message;

import com.letv.bbs.bean.FunctionalAreas;
import com.letv.bbs.utils.LemeLog;

class WebHandler extends Handler {
    final WebActivity activity;

    WebHandler(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        LemeLog.printD("WebActivity", "msg=" + msg);
        switch (msg.what) {
            case 10001:
                activity.titleView.setFunctionals(activity.handler, (FunctionalAreas) msg.obj);
                break;
            case 10002:
                FunctionalAreas.Functional function = (FunctionalAreas.Functional) msg.obj;
                activity.jsBridge.calltitleIconJSMethod(function.func, function.arg);
                break;
            default:
                break;
        }
    }
}
