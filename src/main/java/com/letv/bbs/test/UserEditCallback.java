/*
 * Logs the testUserEdit request result under the TestActivity tag. Success prints the whole
 * CommonBean through its toString rather than a data field. Failure prints only the message string
 * s after a fixed prefix.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.CommonBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class UserEditCallback extends RequestCallBackAdapter<CommonBean> {
    final ApiDemoActivity owner;

    UserEditCallback(ApiDemoActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(CommonBean bean) {
        LemeLog.printI("TestActivity", "testUserEdit onSuccess " + bean);
    }

    @Override
    public void onFailure(HttpException e, String s) {
        LemeLog.printI("TestActivity", "testUserEdit onFailure " + ", var2: " + s);
    }
}
