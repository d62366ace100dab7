/*
 * Drives further video requests from a video-list reply. After logging the data, it takes the
 * first video and, through ApiDemoActivity, creates a comment on it, loads its comments, and
 * reports a click with its recextra key and reid.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.VideoListBean;
import com.letv.bbs.bean.VideoListBean.VideoList;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

import java.util.Iterator;

class VideoListCallback extends RequestCallBackAdapter<VideoListBean> {
    final ApiDemoActivity activity;

    VideoListCallback(ApiDemoActivity apiDemoActivity) {
        this.activity = apiDemoActivity;
    }

    @Override
    public void onSuccess(VideoListBean videoListBean) {
        LemeLog.printI("TestActivity", "VideoListBean onSuccess " + videoListBean.data);
        Iterator it = videoListBean.data.iterator();
        // An if rather than a loop, so only the first video is used, and an empty list triggers
        // none of the follow-up calls.
        if (it.hasNext()) {
            VideoList videoList = (VideoList) it.next();
            // startPage++ is a post-increment: the text uses the current value and then the
            // activity's counter advances, so startPage 3 gives "TestActivity create3" and leaves
            // 4.
            this.activity.createVideoComment(String.valueOf(videoList.vid), "TestActivity create" + String.valueOf(this.activity.startPage++), "");
            this.activity.loadVideoComments(String.valueOf(videoList.vid), "", -1, -1);
            // recextra is read without a check, so it must be non-null for the first video.
            this.activity.videoClick(String.valueOf(videoList.vid), videoList.recextra.key, videoList.recextra.reid);
        }
    }

    @Override
    public void onFailure(HttpException httpException, String s) {
        LemeLog.printI("TestActivity", "VideoListBean onFailure " + httpException + ", var2: " + s);
    }
}
