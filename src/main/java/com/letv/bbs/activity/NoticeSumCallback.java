/*
 * Receives the unread-notice count for ChatActivity and forwards its data to bindNoticeSum. A
 * reply without data, or a failed request, does nothing, so the previous display stays.
 */
package com.letv.bbs.activity;

import com.letv.bbs.bean.NoticeSumBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.lidroid.xutils.exception.HttpException;

/**
 * Unread-notice check of the chat screen; failures leave the dot as it is.
 */
class NoticeSumCallback extends RequestCallBackAdapter<NoticeSumBean> {

    final ChatActivity activity;

    NoticeSumCallback(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public void onSuccess(NoticeSumBean bean) {
        // A null data block is skipped rather than passed on.
        if (bean.data != null) {
            activity.bindNoticeSum(bean.data);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
    }
}
