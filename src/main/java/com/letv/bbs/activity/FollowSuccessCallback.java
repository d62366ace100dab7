/*
 * Handles the reply to a follow-author request on the post detail page. On success it marks the
 * author as followed and switches the like view to its followed text.
 */
package com.letv.bbs.activity;

import com.letv.bbs.R;
import com.letv.bbs.bean.CommonBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.lidroid.xutils.exception.HttpException;

/**
 * 加关注成功回调
 */
class FollowSuccessCallback extends RequestCallBackAdapter<CommonBean> {
    final TopicPostDetailActivity activity;

    FollowSuccessCallback(final TopicPostDetailActivity detailActivity) {
        super();
        activity = detailActivity;
    }

    @Override
    public void onSuccess(final CommonBean bean) {
        // 如果关注成功
        activity.attentioned = true;
        // Here unselected means followed; UnfollowSuccessCallback sets the view back to selected.
        activity.likeView.setSelected(false);
        activity.likeView.setText(R.string.user_followed);
    }

    /**
     * Failures leave the flag and the view unchanged and show no message.
     */
    @Override
    public void onFailure(final HttpException error, final String message) {
    }
}
