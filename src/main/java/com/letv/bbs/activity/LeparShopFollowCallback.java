/*
 * Callback for the follow request. Success marks the user as a fan and switches the button to the
 * followed text. Failure only logs, so isFan and the text keep their previous values.
 */
package com.letv.bbs.activity;

import com.letv.bbs.bean.CommonBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class LeparShopFollowCallback extends RequestCallBackAdapter<CommonBean> {
    final LeparShopDetailActivity activity;
    LeparShopFollowCallback(LeparShopDetailActivity activity) { this.activity = activity; }
    @Override public void onSuccess(CommonBean commonBean) {
        LemeLog.printI("LeparShopDetailActivity", "testUserFollowCreate onSuccess " + commonBean);
        activity.isFan = true;
        activity.showFollowedText();
    }
    @Override public void onFailure(HttpException error, String msg) {
        LemeLog.printI("LeparShopDetailActivity", "testUserFollowCreate onFailure " + error + ", var2: " + msg);
    }
}
