/*
 * Handles the unlike response on the share screen. A ret of "0" clears isStick, refreshes the
 * stick view and shows a cancel message; any other ret keeps isStick as it is and shows the
 * server's msg. A toast follows in both cases, and HTTP failures are ignored.
 */
package com.letv.bbs.activity;

import com.letv.bbs.R;
import com.letv.bbs.bean.CommonBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.ToastUtils;
import com.lidroid.xutils.exception.HttpException;

class ShareUnlikeCallback extends RequestCallBackAdapter<CommonBean> {
    final ShareActivity activity;

    ShareUnlikeCallback(ShareActivity shareactivity) {
        activity = shareactivity;
    }

    @Override
    public void onSuccess(CommonBean commonbean) {
        boolean flag = "0".equals(commonbean.ret);
        if (flag) {
            activity.isStick = false;
            activity.updateStickView(activity.isStick);
        }
        String message;
        if (flag) {
            message = activity.getString(R.string.thread_user_cancle_favour);
        } else {
            message = commonbean.msg;
        }
        ToastUtils.show(activity, message, 0);
    }

    @Override
    public void onFailure(HttpException httpexception, String s) {
    }
}
