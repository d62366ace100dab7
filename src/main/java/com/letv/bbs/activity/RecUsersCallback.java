/*
 * Passes a successful reply's data to ChatActivity.showRecUsers exactly as received. A failed
 * request is ignored and leaves the header as it was.
 */
package com.letv.bbs.activity;

import com.letv.bbs.bean.RecUsersBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.lidroid.xutils.exception.HttpException;

/**
 * Recommended users shown in the chat screen's header.
 */
class RecUsersCallback extends RequestCallBackAdapter<RecUsersBean> {

    final ChatActivity activity;

    RecUsersCallback(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public void onSuccess(RecUsersBean bean) {
        activity.showRecUsers(bean.data);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
    }
}
