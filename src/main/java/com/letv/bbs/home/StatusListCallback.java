/*
 * Forwards each parsed status list to AusleseFragment's handler as message 1, with bean.data as
 * its object, so the list is processed on that handler; onFailure takes no action.
 */
package com.letv.bbs.home;

import com.letv.bbs.bean.StatusListBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.lidroid.xutils.exception.HttpException;

public class StatusListCallback extends RequestCallBackAdapter<StatusListBean> {
    final AusleseFragment fragment;

    public StatusListCallback(AusleseFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onFailure(HttpException exception, String msg) {
    }

    @Override
    public void onSuccess(StatusListBean bean) {
        fragment.handler.obtainMessage(1, bean.data).sendToTarget();
    }
}
