package com.letv.bbs.activity;

import com.letv.bbs.bean.VideoCommentsBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class VideoCommentsCallback extends RequestCallBackAdapter<VideoCommentsBean> {

    final VideoDetailsActivity activity;

    VideoCommentsCallback(VideoDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * Ends the load-more state first. An empty page sets footer type 5 when it is the first page
     * and 2 otherwise.
     */
    @Override
    public void onSuccess(VideoCommentsBean responseDate) {
        LemeLog.printI("VideoDetailsActivity", "VideoCommentsBean onSuccess " + responseDate.data);
        activity.commentList.finishLoading();
        if (responseDate.data.isEmpty()) {
            activity.commentList.setFooterType(activity.pageNum == 1 ? 5 : 2);
        }
        activity.commentAdapter.appendAll(responseDate.data);
    }

    /**
     * Steps the page counter back so the failed page is requested again next time, then sets
     * footer type 3.
     */
    @Override
    public void onFailure(HttpException error, String msg) {
        --activity.pageNum;
        activity.commentList.setFooterType(3);
    }
}
