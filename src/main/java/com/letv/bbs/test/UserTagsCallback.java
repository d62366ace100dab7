/*
 * Logs the testUserTags request outcome under the TestActivity tag. Success prints the bean's data
 * field, and failure prints the HttpException together with the message string. Nothing is passed
 * back to ApiDemoActivity.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.UserTagsBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class UserTagsCallback extends RequestCallBackAdapter<UserTagsBean> {
    final ApiDemoActivity owner;

    UserTagsCallback(ApiDemoActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(UserTagsBean bean) {
        LemeLog.printI("TestActivity", "testUserTags onSuccess " + bean.data);
    }

    @Override
    public void onFailure(HttpException e, String s) {
        LemeLog.printI("TestActivity", "testUserTags onFailure " + e + ", var2: " + s);
    }
}
