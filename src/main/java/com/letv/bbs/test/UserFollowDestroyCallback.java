/*
 * Logs the reqUserFollowDestroy result under the TestActivity tag. Success prints the entire
 * CommonBean rather than a data field, and failure prints the HttpException and message string.
 * Nothing else happens.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.CommonBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class UserFollowDestroyCallback extends RequestCallBackAdapter<CommonBean> {
    final ApiDemoActivity owner;

    UserFollowDestroyCallback(ApiDemoActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(CommonBean bean) {
        LemeLog.printI("TestActivity", "reqUserFollowDestroy onSuccess " + bean);
    }

    @Override
    public void onFailure(HttpException e, String s) {
        LemeLog.printI("TestActivity", "reqUserFollowDestroy onFailure " + e + ", var2: " + s);
    }
}
