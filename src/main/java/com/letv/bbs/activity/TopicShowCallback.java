/*
 * Binds the topic data on success. On failure, a message containing "14" shows a not-exist toast
 * and closes the screen; any other failure does nothing.
 */
package com.letv.bbs.activity;

import com.letv.bbs.R;
import com.letv.bbs.bean.TopicShowBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.ToastUtils;
import com.lidroid.xutils.exception.HttpException;

/**
 * 话题信息请求回调
 */
class TopicShowCallback extends RequestCallBackAdapter<TopicShowBean> {
    final TopicHomeActivity activity;

    TopicShowCallback(final TopicHomeActivity homeActivity) {
        super();
        activity = homeActivity;
    }

    @Override
    public void onSuccess(final TopicShowBean bean) {
        activity.bindTopicShow(bean.data);
    }

    @Override
    public void onFailure(final HttpException error, final String message) {
        // This is a substring test, so any message that contains the characters 14 anywhere takes
        // this path. A null message is skipped.
        if(message != null && message.contains("14")) {
            ToastUtils.show(activity.appContext, R.string.topic_not_exist);
            activity.finish();
        }
    }
}
