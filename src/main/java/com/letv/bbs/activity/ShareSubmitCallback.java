/*
 * Handles the delete response on the share screen and reports the outcome to ReportDispatcher. Any
 * response, whatever its ret, shows a toast, records "succ", sets isDeleted and finishes the
 * activity; ret "0" picks the delete_success text and any other ret picks the server's msg. An
 * HTTP failure records "fail" and keeps the screen open.
 */
package com.letv.bbs.activity;

import com.letv.bbs.R;
import com.letv.bbs.bean.CommonBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.report.ReportDispatcher;
import com.letv.bbs.utils.ToastUtils;
import com.lidroid.xutils.exception.HttpException;

class ShareSubmitCallback extends RequestCallBackAdapter<CommonBean> {
    final ShareActivity activity;

    ShareSubmitCallback(ShareActivity shareactivity) {
        activity = shareactivity;
    }

    @Override
    public void onSuccess(CommonBean commonbean) {
        String s;
        if ("0".equals(commonbean.ret)) {
            s = activity.getString(R.string.delete_success);
        } else {
            s = commonbean.msg;
        }
        ToastUtils.show(activity, s, 0);
        ReportDispatcher.getInstance(activity.appContext).setUnit("succ");
        activity.isDeleted = true;
        activity.finish();
    }

    @Override
    public void onFailure(HttpException httpexception, String s) {
        ReportDispatcher.getInstance(activity.appContext).setUnit("fail");
    }
}
