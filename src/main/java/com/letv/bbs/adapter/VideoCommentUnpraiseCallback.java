/*
 * Receives the result of the unpraise request that VideoCommentPraiseClickListener sends when an
 * already praised comment is tapped again. The listener passes itself in when it builds the
 * request, and this callback keeps it in clickListener.
 */
package com.letv.bbs.adapter;

import com.letv.bbs.bean.CommonPraiseUnpraiseBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.lidroid.xutils.exception.HttpException;

/**
 * The callback for an unpraise request. Both outcomes are ignored, so the count already shown is
 * kept.
 */
class VideoCommentUnpraiseCallback extends RequestCallBackAdapter<CommonPraiseUnpraiseBean> {
    final VideoCommentPraiseClickListener clickListener;

    VideoCommentUnpraiseCallback(VideoCommentPraiseClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSuccess(CommonPraiseUnpraiseBean data) {
    }

    @Override
    public void onFailure(HttpException error, String msg) {
    }
}
