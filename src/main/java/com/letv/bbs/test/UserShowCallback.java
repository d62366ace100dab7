/*
 * Logs the UserShowBean request outcome under the TestActivity tag. Success prints bean.data, and
 * failure prints the HttpException and the message string.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.UserShowBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class UserShowCallback extends RequestCallBackAdapter<UserShowBean> {
    final ApiDemoActivity owner;

    UserShowCallback(ApiDemoActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(UserShowBean bean) {
        // The log text comes from data's toString; a null data field appears as null.
        LemeLog.printI("TestActivity", "UserShowBean onSuccess " + bean.data);
    }

    @Override
    public void onFailure(HttpException e, String s) {
        LemeLog.printI("TestActivity", "UserShowBean onFailure " + e + ", var2: " + s);
    }
}
