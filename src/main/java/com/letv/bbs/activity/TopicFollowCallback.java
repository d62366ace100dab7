/*
 * Handles a successful topic follow. It shows a toast, switches the subscribe button to its
 * followed text, raises the subscriber count by one and marks the topic subscribed.
 * TopicUnfollowCallback reverses each of these steps.
 */
package com.letv.bbs.activity;

import com.letv.bbs.R;
import com.letv.bbs.bean.CommonBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.ToastUtils;
import com.lidroid.xutils.exception.HttpException;

/**
 * 关注回调
 */
class TopicFollowCallback extends RequestCallBackAdapter<CommonBean> {
    final TopicHomeActivity activity;

    TopicFollowCallback(final TopicHomeActivity homeActivity) {
        super();
        activity = homeActivity;
    }

    @Override
    public void onSuccess(final CommonBean bean) {
        ToastUtils.show(activity.appContext, R.string.topic_follow_success);
        activity.subscribeButton.setText(activity.getResources().getText(R.string.topic_followed_button));
        activity.addSubscriptions(1);
        activity.subscribed = true;
    }

    /**
     * Failures change nothing and show no message.
     */
    @Override
    public void onFailure(final HttpException error, final String message) {
    }
}
