/*
 * Callback for the unfollow request, mirroring the follow one. Success clears isFan and shows the
 * follow text. Failure only logs and leaves the state unchanged.
 */
package com.letv.bbs.activity;

import com.letv.bbs.bean.CommonBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class LeparShopUnfollowCallback extends RequestCallBackAdapter<CommonBean> {
    final LeparShopDetailActivity activity;
    LeparShopUnfollowCallback(LeparShopDetailActivity activity) { this.activity = activity; }
    @Override public void onSuccess(CommonBean commonBean) {
        LemeLog.printI("LeparShopDetailActivity", "reqUserFollowDestroy onSuccess " + commonBean);
        activity.isFan = false;
        activity.showFollowText();
    }
    @Override public void onFailure(HttpException error, String msg) {
        LemeLog.printI("LeparShopDetailActivity", "reqUserFollowDestroy onFailure " + error + ", var2: " + msg);
    }
}
