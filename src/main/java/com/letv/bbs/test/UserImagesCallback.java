/*
 * Logs the UserImagesBean response for ApiDemoActivity under the TestActivity tag, and takes no
 * other action.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.UserImagesBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class UserImagesCallback extends RequestCallBackAdapter<UserImagesBean> {
    final ApiDemoActivity owner;

    UserImagesCallback(ApiDemoActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(UserImagesBean bean) {
        // Depends on a non-null bean, because data is read before the string is built.
        LemeLog.printI("TestActivity", "UserImagesBean onSuccess " + bean.data);
    }

    @Override
    public void onFailure(HttpException e, String s) {
        LemeLog.printI("TestActivity", "UserImagesBean onFailure " + e + ", var2: " + s);
    }
}
