/*
 * Writes the UserFollowsBean request result to the log under the TestActivity tag, and does
 * nothing else.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.UserFollowsBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class UserFollowsCallback extends RequestCallBackAdapter<UserFollowsBean> {
    final ApiDemoActivity owner;

    UserFollowsCallback(ApiDemoActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(UserFollowsBean bean) {
        // Concatenating bean.data means a null bean throws, while a null data field simply logs
        // null.
        LemeLog.printI("TestActivity", "UserFollowsBean onSuccess " + bean.data);
    }

    @Override
    public void onFailure(HttpException e, String s) {
        LemeLog.printI("TestActivity", "UserFollowsBean onFailure " + e + ", var2: " + s);
    }
}
