/*
 * Reports the outcome of submitting a post. When the upload task finishes, a non-empty tid from
 * uploadManager means success: it reports succ against fid, shows a toast, stops the loading
 * animation, sets result 401 and closes. An empty tid reports fail and keeps the screen open. A
 * request failure reports fail and closes the screen.
 */
package com.letv.bbs.activity;

import android.text.TextUtils;
import android.view.View;

import com.letv.bbs.ResourceIds;
import com.letv.bbs.report.ReportDispatcher;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.utils.ToastUtils;
import com.lidroid.xutils.exception.HttpException;

public class SendResultCallback implements com.letv.bbs.net.ActionListener {
	final SendActivity activity;

    public SendResultCallback(SendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTaskFinished() {
        String tid = this.activity.uploadManager.getTid();
        LemeLog.printI("SendActivity", "====tid====" + tid);
        if (!TextUtils.isEmpty(tid)) {
            ReportDispatcher.getInstance(this.activity.getApplicationContext()).putHeader(this.activity.fid, "succ");
            ToastUtils.show(this.activity, ResourceIds.string.send_reply_success);
            this.activity.loadingLayout.setVisibility(View.GONE);
            this.activity.loadingIcon.clearAnimation();
            // The caller receives result code 401 only on this success path; the failure paths set
            // no result.
            this.activity.setResult(401);
            this.activity.finish();
        } else {
            ReportDispatcher.getInstance(this.activity.getApplicationContext()).putHeader(this.activity.fid, "fail");
            ToastUtils.show(this.activity, ResourceIds.string.send_reply_failed);
            this.activity.loadingLayout.setVisibility(View.GONE);
            this.activity.loadingIcon.clearAnimation();
        }

    }

    @Override
    public void onFailure(HttpException exception, String message) {
        ReportDispatcher.getInstance(this.activity.getApplicationContext()).putHeader(this.activity.fid, "fail");
        ToastUtils.show(this.activity, ResourceIds.string.send_reply_failed);
        this.activity.loadingLayout.setVisibility(View.GONE);
        this.activity.loadingIcon.clearAnimation();
        // Unlike an empty tid, a request failure also hides the keyboard and finishes the
        // activity.
        this.activity.hideKeyboard();
        this.activity.finish();
    }
}
