/*
 * Handles the reply to publishing a slide-show post. On success it records step "succ" with
 * ReportDispatcher, shows a toast, passes the new stid to updateNotifier under "update_ui" and
 * closes the screen. On failure it records "fail" and re-enables sendButton.
 */
package com.letv.bbs.activity;

import android.widget.Toast;

import com.letv.bbs.R;
import com.letv.bbs.bean.StatusCreateBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.report.ReportDispatcher;
import com.lidroid.xutils.exception.HttpException;

public class SlideShowPostCreateCallback extends RequestCallBackAdapter<StatusCreateBean> {
    final SlideShowPostActivity activity;
    public SlideShowPostCreateCallback(SlideShowPostActivity activity){
        this.activity=activity;
    }
    @Override
    public void onSuccess(StatusCreateBean obj) {
        // 统计功能
        ReportDispatcher.getInstance(activity).setStep("succ");
        String stid = obj.data.stid;
        Toast.makeText(activity.getApplicationContext(),
                R.string.status_create_successl, Toast.LENGTH_SHORT).show();
        activity.updateNotifier.notifyUpdate("update_ui", stid);
        activity.finish();
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // 统计功能
        ReportDispatcher.getInstance(activity).setStep("fail");
        // Turning sendButton back on lets the post be sent again after a failure.
        activity.sendButton.setEnabled(true);
    }
}
