/*
 * Receives the list request for FindLePaActivity. On success it assigns the response list itself
 * to lepaList, sorts it by distance in place and posts message 101 so the handler shows it. On
 * failure it shows the failed state and leaves the previous lepaList unchanged.
 */
package com.letv.bbs.activity;

import com.letv.bbs.bean.LeparListBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.widget.EmptyLayout;
import com.lidroid.xutils.exception.HttpException;

class LepaListCallback extends RequestCallBackAdapter<LeparListBean> {

    final FindLePaActivity activity;

    LepaListCallback(FindLePaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LeparListBean leparListBean) {
        // STATE_HIDDEN is the same state the handler uses for a non-empty list. STATE_FAILED marks
        // failure.
        activity.emptyLayout.setLoadState(EmptyLayout.STATE_HIDDEN);
        LemeLog.printI("FindLePaActivity", "LeparListBean onSuccess " + leparListBean.data);
        activity.lepaList = leparListBean.data;
        // Sorting before posting 101 means the handler displays the list already in distance
        // order.
        activity.sortByDistance(activity.lepaList);
        activity.handler.sendEmptyMessage(101);
    }

    @Override
    public void onFailure(HttpException e, String s) {
        activity.emptyLayout.setLoadState(EmptyLayout.STATE_FAILED);
        LemeLog.printI("FindLePaActivity", "LeparListBean onFailure " + e + ", var2: " + s);
    }
}
