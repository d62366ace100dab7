/*
 * Receives the result of the praise request that VideoCommentPraiseClickListener sends. The
 * listener passes itself in when it builds the request, and this callback keeps it in
 * clickListener.
 */
package com.letv.bbs.adapter;

import com.letv.bbs.bean.CommonPraiseUnpraiseBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.lidroid.xutils.exception.HttpException;

/**
 * The callback for a praise request. Both outcomes are ignored, so the count already shown is
 * kept.
 */
class VideoCommentPraiseCallback extends RequestCallBackAdapter<CommonPraiseUnpraiseBean> {
    final VideoCommentPraiseClickListener clickListener;

    VideoCommentPraiseCallback(VideoCommentPraiseClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSuccess(CommonPraiseUnpraiseBean data) {
    }

    @Override
    public void onFailure(HttpException error, String msg) {
    }
}
