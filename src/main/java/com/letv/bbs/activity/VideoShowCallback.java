/*
 * Passes the video data from a successful show request to VideoDetailsActivity.displayVideo;
 * failures are ignored.
 */
package com.letv.bbs.activity;

import com.letv.bbs.bean.VideoShowBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.lidroid.xutils.exception.HttpException;

class VideoShowCallback extends RequestCallBackAdapter<VideoShowBean> {

    final VideoDetailsActivity activity;

    VideoShowCallback(VideoDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(VideoShowBean responseDate) {
        // data is handed over with no null check here.
        activity.displayVideo(responseDate.data);
    }

    @Override
    public void onFailure(HttpException error, String msg) {

    }
}
