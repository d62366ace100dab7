/*
 * Handles a successful unfollow of the post author on the detail page. It clears the followed
 * flag, marks the like view selected and sets its text back to follow.
 */
package com.letv.bbs.activity;

import com.letv.bbs.R;
import com.letv.bbs.bean.CommonBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.lidroid.xutils.exception.HttpException;

/**
 * 取消关注成功回调
 */
class UnfollowSuccessCallback extends RequestCallBackAdapter<CommonBean> {
    final TopicPostDetailActivity activity;

    UnfollowSuccessCallback(final TopicPostDetailActivity detailActivity) {
        super();
        activity = detailActivity;
    }

    @Override
    public void onSuccess(final CommonBean bean) {
        // 如果取消关注成功
        activity.attentioned = false;
        activity.likeView.setSelected(true);
        activity.likeView.setText(R.string.user_follow);
    }

    /**
     * Failures leave the flag and the view unchanged and show no message.
     */
    @Override
    public void onFailure(final HttpException error, final String message) {
    }
}
