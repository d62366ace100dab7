/*
 * Hands the notice list from a successful notice request to ChatActivity.bindNotice; failures are
 * ignored.
 */
package com.letv.bbs.activity;

import com.letv.bbs.bean.NoticeListBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.lidroid.xutils.exception.HttpException;

class ChatNoticeCallback extends RequestCallBackAdapter<NoticeListBean> {

    final ChatActivity activity;

    ChatNoticeCallback(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public void onSuccess(NoticeListBean responseDate) {
        // responseDate.data is passed as is, with no null or empty check here.
        activity.bindNotice(responseDate.data);
    }

    @Override
    public void onFailure(HttpException error, String msg) {

    }
}
