/*
 * Handles the reply to creating a topic thread. Non-null data means the thread was stored, and
 * finishUpload takes over. Null data or a network failure hides loadingContainer and toasts the
 * server's msg or the error text, leaving the editor open for another try.
 */
package com.letv.bbs.activity;

import android.view.View;

import com.letv.bbs.bean.TopicThreadCreateBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.ToastUtils;
import com.lidroid.xutils.exception.HttpException;

/**
 * A new topic thread: on success the editor finishes its upload view and closes.
 */
class TopicThreadCreateCallback extends RequestCallBackAdapter<TopicThreadCreateBean> {

    final TopicCreateActivity activity;

    TopicThreadCreateCallback(TopicCreateActivity createActivity) {
        this.activity = createActivity;
    }

    @Override
    public void onSuccess(TopicThreadCreateBean bean) {
        if (bean.data != null) {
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
