/*
 * Handles the reply to a comment-create request sent from SlideShowPictureReplayActivity. On
 * success it logs the returned cid, shows a success toast, finishes the activity and then calls
 * its requestStoragePermission; a failure does nothing.
 */
package com.letv.bbs.activity;

import android.widget.Toast;

import com.letv.bbs.R;
import com.letv.bbs.bean.StatusCommentCreateBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

public class ReplayCommentCreateCallback extends RequestCallBackAdapter<StatusCommentCreateBean> {
    final SlideShowPictureReplayActivity activity;
    public ReplayCommentCreateCallback(SlideShowPictureReplayActivity activity){
           this.activity=activity;
    }
    @Override
    public void onSuccess(StatusCommentCreateBean obj) {
        LemeLog.printD("SlideShowPictureReplayActivity", "cid:=" + obj.data.cid);
        Toast.makeText(activity.getApplicationContext(), R.string.common_success,
                Toast.LENGTH_SHORT).show();
        // finish() only schedules the close, so the permission request on the next line still runs
        // on this instance.
        activity.finish();
        activity.requestStoragePermission();
    }

    @Override
    public void onFailure(HttpException error, String msg) {

    }
}
