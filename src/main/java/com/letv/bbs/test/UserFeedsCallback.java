/*
 * Logs the testUserFeeds request result under the TestActivity tag. Success prints the bean's data
 * field. Failure prints the message string s after the prefix and leaves out the exception.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.UserFeedsBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class UserFeedsCallback extends RequestCallBackAdapter<UserFeedsBean> {
    final ApiDemoActivity owner;

    UserFeedsCallback(ApiDemoActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(UserFeedsBean bean) {
        LemeLog.printI("TestActivity", "testUserFeeds onSuccess " + bean.data);
    }

    @Override
    public void onFailure(HttpException e, String s) {
        LemeLog.printI("TestActivity", "testUserFeeds onFailure " + ", var2: " + s);
    }
}
