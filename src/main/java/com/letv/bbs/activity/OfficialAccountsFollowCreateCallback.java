/*
 * Handles the response to a follow request for an official account. On success it marks the
 * activity as a fan and switches the button to its followed state. On failure it only logs, so
 * isFan and the button stay unchanged.
 */
package com.letv.bbs.activity;

import com.letv.bbs.bean.CommonBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class OfficialAccountsFollowCreateCallback extends RequestCallBackAdapter<CommonBean> {
    final OfficialAccountsDetailActivity activity;

    OfficialAccountsFollowCreateCallback(OfficialAccountsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonBean responseInfo) {
        LemeLog.printI("OfficialAccountsDetailActivity", "testUserFollowCreate onSuccess " + responseInfo);
        // Success is decided by the HTTP callback alone. The response body is logged but not
        // inspected.
        activity.isFan = true;
        activity.showFollowed();
    }

    @Override
    public void onFailure(HttpException e, String msg) {
        LemeLog.printI("OfficialAccountsDetailActivity", "testUserFollowCreate onFailure " + e + ", var2: " + msg);
    }
}
