/*
 * Receives the official account's profile response and passes it whole to bindUserInfo. It does
 * not check ret or data first. Failures are only logged, leaving the header as it was.
 */
package com.letv.bbs.activity;

import com.letv.bbs.bean.UserShowBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class OfficialAccountsUserShowCallback extends RequestCallBackAdapter<UserShowBean> {
    final OfficialAccountsDetailActivity activity;

    OfficialAccountsUserShowCallback(OfficialAccountsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(UserShowBean responseInfo) {
        // responseInfo.data is read for the log line before binding.
        LemeLog.printI("OfficialAccountsDetailActivity", "UserShowBean onSuccess " + responseInfo.data);
        activity.bindUserInfo(responseInfo);
    }

    @Override
    public void onFailure(HttpException e, String msg) {
        LemeLog.printI("OfficialAccountsDetailActivity", "UserShowBean onFailure " + e + ", var2: " + msg);
    }
}
