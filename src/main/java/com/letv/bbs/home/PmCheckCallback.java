/*
 * Posts the private-message check's bean.data to uiHandler so dispatchMessage updates the red dot;
 * failures are ignored and leave the dot unchanged.
 */
package com.letv.bbs.home;

import com.letv.bbs.bean.PmCheckBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.lidroid.xutils.exception.HttpException;

class PmCheckCallback extends RequestCallBackAdapter<PmCheckBean> {

    final HomeFragment homeFragment;

    PmCheckCallback(HomeFragment fragment) {
        homeFragment = fragment;
    }

    @Override
    public void onSuccess(PmCheckBean bean) {
        // 1: private message check result
        homeFragment.uiHandler.obtainMessage(1, bean.data).sendToTarget();
    }

    @Override
    public void onFailure(HttpException e, String msg) {
    }
}
