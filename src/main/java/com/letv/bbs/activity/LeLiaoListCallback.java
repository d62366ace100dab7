/*
 * Fills ChatActivity's chat adapter from a private-message list reply and stops the
 * pull-to-refresh spinner on success and on failure.
 */
package com.letv.bbs.activity;

import com.letv.bbs.bean.LeLiaoListBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.lidroid.xutils.exception.HttpException;

/**
 * Private-message list of the chat screen: each result replaces the list and ends the refresh.
 */
class LeLiaoListCallback extends RequestCallBackAdapter<LeLiaoListBean> {

    final ChatActivity activity;

    LeLiaoListCallback(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public void onSuccess(LeLiaoListBean bean) {
        activity.refreshLayout.setRefreshing(false);
        // The list is cleared before anything is added, so a reply with null data leaves it empty.
        activity.chatAdapter.clear();
        if (bean.data != null) {
            activity.chatAdapter.appendAll(bean.data);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // A failure keeps the old rows and only stops the spinner.
        activity.refreshLayout.setRefreshing(false);
    }
}
