/*
 * Reports the OfficalLivesBean request result to the log under the TestActivity tag. Success
 * prints the bean's data field, and failure prints the HttpException and the accompanying message
 * string. Neither path touches the owning activity.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.OfficalLivesBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class OfficalLivesCallback extends RequestCallBackAdapter<OfficalLivesBean> {
    final ApiDemoActivity owner;

    OfficalLivesCallback(ApiDemoActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(OfficalLivesBean bean) {
        LemeLog.printI("TestActivity", "OfficalLivesBean onSuccess " + bean.data);
    }

    @Override
    public void onFailure(HttpException e, String s) {
        LemeLog.printI("TestActivity", "OfficalLivesBean onFailure " + e + ", var2: " + s);
    }
}
