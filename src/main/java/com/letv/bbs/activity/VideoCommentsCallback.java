package com.letv.bbs.activity;

import com.letv.bbs.bean.VideoCommentsBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.widget.PullListView;
import com.lidroid.xutils.exception.HttpException;

class VideoCommentsCallback extends RequestCallBackAdapter<VideoCommentsBean> {

    final VideoDetailsActivity activity;

    VideoCommentsCallback(VideoDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * Ends the load-more state first. An empty page sets footer type STATE_ERROR when it is the
     * first page and STATE_NO_MORE otherwise.
     */
    @Override
    public void onSuccess(VideoCommentsBean responseDate) {
        LemeLog.printI("VideoDetailsActivity", "VideoCommentsBean onSuccess " + responseDate.data);
        activity.commentList.finishLoading();
        if (responseDate.data.isEmpty()) {
            activity.commentList.setFooterType(activity.pageNum == 1 ? PullListView.STATE_ERROR : PullListView.STATE_NO_MORE);
        }
        activity.commentAdapter.appendAll(responseDate.data);
    }

    /**
     * Steps the page counter back so the failed page is requested again next time, then sets
     * footer type STATE_CLICK_TO_LOAD.
     */
    @Override
    public void onFailure(HttpException error, String msg) {
        --activity.pageNum;
        activity.commentList.setFooterType(PullListView.STATE_CLICK_TO_LOAD);
    }
}
