/*
 * Handles the sign-info response by passing the whole bean to uiHandler, where dispatchMessage
 * stores it and starts the counter rise. A failure is only logged, so the counter and any earlier
 * sign info stay as they were.
 */
package com.letv.bbs.home;

import com.letv.bbs.bean.MiscSignInfoBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class SignInfoCallback extends RequestCallBackAdapter<MiscSignInfoBean> {

    final HomeFragment homeFragment;

    SignInfoCallback(HomeFragment fragment) {
        homeFragment = fragment;
    }

    @Override
    public void onSuccess(MiscSignInfoBean bean) {
        // 2: sign-in info loaded
        homeFragment.uiHandler.obtainMessage(2, bean).sendToTarget();
        LemeLog.printI("HomeFragment", "MiscSignInfoBean onSuccess " + bean.data);
    }

    @Override
    public void onFailure(HttpException e, String msg) {
        LemeLog.printI("HomeFragment", "MiscSignInfoBean onFailure " + e + ", var2: " + msg);
    }
}
