/*
 * Handles the response to an unfollow request for an official account. On success it clears isFan
 * and switches the button to its not-followed state. On failure it only logs, so the follow state
 * and button stay as they were.
 */
package com.letv.bbs.activity;

import com.letv.bbs.bean.CommonBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class OfficialAccountsFollowDestroyCallback extends RequestCallBackAdapter<CommonBean> {
    final OfficialAccountsDetailActivity activity;

    OfficialAccountsFollowDestroyCallback(OfficialAccountsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonBean responseInfo) {
        LemeLog.printI("OfficialAccountsDetailActivity", "reqUserFollowDestroy onSuccess " + responseInfo);
        // Success comes from the HTTP callback alone. The body's contents are logged but not
        // inspected.
        activity.isFan = false;
        activity.showNotFollowed();
    }

    @Override
    public void onFailure(HttpException e, String msg) {
        LemeLog.printI("OfficialAccountsDetailActivity", "reqUserFollowDestroy onFailure " + e + ", var2: " + msg);
    }
}
