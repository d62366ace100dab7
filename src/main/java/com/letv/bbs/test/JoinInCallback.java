/*
 * Logs the testJoinIn request outcome under the TestActivity tag. On success it also calls the
 * owning activity's joinGroup with the fixed argument 1052.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.JoinOrOutBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class JoinInCallback extends RequestCallBackAdapter<JoinOrOutBean> {
    final ApiDemoActivity owner;

    JoinInCallback(ApiDemoActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(JoinOrOutBean bean) {
        LemeLog.printI("TestActivity", "testJoinIn onSuccess " + bean.data);
        // Reached only from onSuccess, so a failed request never leads to joinGroup.
        owner.joinGroup(1052);
    }

    @Override
    public void onFailure(HttpException e, String s) {
        LemeLog.printI("TestActivity", "testJoinIn onFailure " + e + ", var2: " + s);
    }
}
