/*
 * Handles the reply to a video-comment create request from SlideShowPictureReplayActivity. On
 * success it shows a success toast through ToastUtils, finishes the activity and then calls
 * requestStoragePermission on it; nothing is read from the response, and failures are ignored.
 */
package com.letv.bbs.activity;

import com.letv.bbs.R;
import com.letv.bbs.bean.VideoCommentCreateBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.ToastUtils;
import com.lidroid.xutils.exception.HttpException;

class ReplayVideoCommentCallback extends RequestCallBackAdapter<VideoCommentCreateBean> {
    final SlideShowPictureReplayActivity activity;
    ReplayVideoCommentCallback(SlideShowPictureReplayActivity activity){
           this.activity=activity;
    }
    @Override
    public void onSuccess(VideoCommentCreateBean obj) {
        ToastUtils.show(activity.getApplicationContext(), R.string.common_success);
        activity.finish();
        activity.requestStoragePermission();
    }

    @Override
    public void onFailure(HttpException error, String msg) {

    }
}
