/*
 * Logs the testJoinOut request outcome under the TestActivity tag. Success logs the response data,
 * and failure logs the HttpException and the message string. No further action follows either
 * path.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.JoinOrOutBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class JoinOutCallback extends RequestCallBackAdapter<JoinOrOutBean> {
    final ApiDemoActivity owner;

    JoinOutCallback(ApiDemoActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(JoinOrOutBean bean) {
        LemeLog.printI("TestActivity", "testJoinOut onSuccess " + bean.data);
    }

    @Override
    public void onFailure(HttpException e, String s) {
        LemeLog.printI("TestActivity", "testJoinOut onFailure " + e + ", var2: " + s);
    }
}
