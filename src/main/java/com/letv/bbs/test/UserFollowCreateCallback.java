/*
 * Logs the testUserFollowCreate result under the TestActivity tag. Success prints the full
 * CommonBean through its toString, and failure prints the HttpException followed by the message
 * string. No state changes.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.CommonBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class UserFollowCreateCallback extends RequestCallBackAdapter<CommonBean> {
    final ApiDemoActivity owner;

    UserFollowCreateCallback(ApiDemoActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(CommonBean bean) {
        LemeLog.printI("TestActivity", "testUserFollowCreate onSuccess " + bean);
    }

    @Override
    public void onFailure(HttpException e, String s) {
        LemeLog.printI("TestActivity", "testUserFollowCreate onFailure " + e + ", var2: " + s);
    }
}
