/*
 * Logs the UserFansBean response for ApiDemoActivity under the TestActivity tag. onSuccess writes
 * bean.data, and onFailure writes the exception and message.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.UserFansBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class UserFansCallback extends RequestCallBackAdapter<UserFansBean> {
    final ApiDemoActivity owner;

    UserFansCallback(ApiDemoActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(UserFansBean bean) {
        // The data field is concatenated, so its toString decides what the log shows; a null data
        // field prints as null.
        LemeLog.printI("TestActivity", "UserFansBean onSuccess " + bean.data);
    }

    @Override
    public void onFailure(HttpException e, String s) {
        LemeLog.printI("TestActivity", "UserFansBean onFailure " + e + ", var2: " + s);
    }
}
