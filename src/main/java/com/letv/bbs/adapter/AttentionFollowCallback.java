/*
 * Receives the CommonBean reply of one follow request and writes it, or the error together with
 * its message, to the log under the AllAttentionRightAdapter tag.
 */
package com.letv.bbs.adapter;

import com.letv.bbs.bean.CommonBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

/**
 * Callback for the follow request of the attention list's toggle (FollowToggleListener; its log
 * lines still read reqUserFollowDestroy). Both outcomes are only logged, and no view or data is
 * changed here.
 */
class AttentionFollowCallback extends RequestCallBackAdapter<CommonBean> {
    final FollowToggleListener outer;

    AttentionFollowCallback(FollowToggleListener adapter) {
        outer = adapter;
    }

    @Override
    public void onSuccess(CommonBean commonBean) {
        // commonBean is joined into the log text, so its toString output is what appears in the
        // log.
        LemeLog.printI("AllAttentionRightAdapter", "reqUserFollowDestroy onSuccess " + commonBean);
    }

    @Override
    public void onFailure(HttpException e, String msg) {
        // A failure leaves the UI as it was, with no retry or user notice.
        LemeLog.printI("AllAttentionRightAdapter", "reqUserFollowDestroy onFailure " + e + ", var2: " + msg);
    }
}
