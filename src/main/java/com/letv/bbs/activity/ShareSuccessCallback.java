/*
 * Handles a share response on the share screen. Only a ret of "0" shows a toast, which uses the
 * share_error string; other ret values and HTTP failures show nothing.
 */
package com.letv.bbs.activity;

import com.letv.bbs.R;
import com.letv.bbs.bean.CommonBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.ToastUtils;
import com.lidroid.xutils.exception.HttpException;

class ShareSuccessCallback extends RequestCallBackAdapter<CommonBean> {
    final ShareActivity activity;

    ShareSuccessCallback(ShareActivity shareactivity) {
        activity = shareactivity;
    }

    @Override
    public void onSuccess(CommonBean commonbean) {
        if ("0".equals(commonbean.ret)) {
            ToastUtils.show(activity, R.string.share_error, 0);
        }
    }

    @Override
    public void onFailure(HttpException httpexception, String s) {
    }
}
