/*
 * Handles the reply to saving an edited thread. A ret of "0" leads to finishUpload. Any other ret,
 * or a failure, hides loadingContainer and toasts the message, so the editor stays open.
 */
package com.letv.bbs.activity;

import android.view.View;

import com.letv.bbs.bean.CommonBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.ToastUtils;
import com.lidroid.xutils.exception.HttpException;

/**
 * An edited topic thread: ret "0" finishes like a new one, anything else shows the server's message.
 */
class TopicThreadCreateCommonCallback extends RequestCallBackAdapter<CommonBean> {

    final TopicCreateActivity activity;

    TopicThreadCreateCommonCallback(TopicCreateActivity createActivity) {
        this.activity = createActivity;
    }

    @Override
    public void onSuccess(CommonBean bean) {
        // The constant comes first, so a null ret counts as failure rather than throwing.
        if ("0".equals(bean.ret)) {
            activity.finishUpload();
        } else {
            activity.loadingContainer.setVisibility(View.GONE);
            ToastUtils.show(activity, bean.msg);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        activity.loadingContainer.setVisibility(View.GONE);
        ToastUtils.show(activity, msg);
    }
}
