/*
 * Handles a successful topic unfollow. It shows a toast, restores the follow button text, lowers
 * the subscriber count by one and marks the topic not subscribed, the reverse of
 * TopicFollowCallback.
 */
package com.letv.bbs.activity;

import com.letv.bbs.R;
import com.letv.bbs.bean.CommonBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.ToastUtils;
import com.lidroid.xutils.exception.HttpException;

/**
 * 取消关注回调
 */
class TopicUnfollowCallback extends RequestCallBackAdapter<CommonBean> {
    final TopicHomeActivity activity;

    TopicUnfollowCallback(final TopicHomeActivity homeActivity) {
        super();
        activity = homeActivity;
    }

    @Override
    public void onSuccess(final CommonBean bean) {
        ToastUtils.show(activity.appContext, R.string.topic_unfollow_success);
        activity.subscribeButton.setText(activity.getResources().getText(R.string.topic_follow_button));
        activity.addSubscriptions(-1);
        activity.subscribed = false;
    }

    /**
     * Failures leave the button, the count and the subscribed flag as they were.
     */
    @Override
    public void onFailure(final HttpException error, final String message) {
    }
}
