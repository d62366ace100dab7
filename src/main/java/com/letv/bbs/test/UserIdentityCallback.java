/*
 * Records the UserIdentityBean request result in the log under the TestActivity tag. onSuccess
 * prints the response's data field, and onFailure prints the HttpException with the message
 * string. It returns nothing to the activity.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.UserIdentityBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class UserIdentityCallback extends RequestCallBackAdapter<UserIdentityBean> {
    final ApiDemoActivity owner;

    UserIdentityCallback(ApiDemoActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(UserIdentityBean bean) {
        LemeLog.printI("TestActivity", "UserIdentityBean onSuccess " + bean.data);
    }

    @Override
    public void onFailure(HttpException e, String s) {
        LemeLog.printI("TestActivity", "UserIdentityBean onFailure " + e + ", var2: " + s);
    }
}
