/*
 * Logs a user-show response and hands it to showUserInfo; failures are only logged.
 */
package com.letv.bbs.activity;

import com.letv.bbs.bean.UserShowBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class LeparShopUserShowCallback extends RequestCallBackAdapter<UserShowBean> {
    final LeparShopDetailActivity activity;
    LeparShopUserShowCallback(LeparShopDetailActivity activity) {
        this.activity = activity;
    }
    @Override public void onSuccess(UserShowBean userShowBean) {
        LemeLog.printI("LeparShopDetailActivity", "UserShowBean onSuccess " + userShowBean.data);
        activity.showUserInfo(userShowBean);
    }
    @Override public void onFailure(HttpException error, String msg) {
        LemeLog.printI("LeparShopDetailActivity", "UserShowBean onFailure " + error + ", var2: " + msg);
    }
}
