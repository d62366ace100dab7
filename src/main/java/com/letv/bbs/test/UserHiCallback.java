/*
 * Logs the testUserHi request outcome under the TestActivity tag. Success prints the bean's data
 * field, and failure prints the HttpException and the message string. Neither path uses the owner.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.UserHiBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class UserHiCallback extends RequestCallBackAdapter<UserHiBean> {
    final ApiDemoActivity owner;

    UserHiCallback(ApiDemoActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(UserHiBean bean) {
        LemeLog.printI("TestActivity", "testUserHi onSuccess " + bean.data);
    }

    @Override
    public void onFailure(HttpException e, String s) {
        LemeLog.printI("TestActivity", "testUserHi onFailure " + e + ", var2: " + s);
    }
}
