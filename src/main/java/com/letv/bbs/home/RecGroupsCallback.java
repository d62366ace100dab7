/*
 * Logs the recommended groups response and binds it into the home header only when its list has at
 * least one entry; failures are ignored.
 */
package com.letv.bbs.home;

import com.letv.bbs.bean.RecGroupsBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class RecGroupsCallback extends RequestCallBackAdapter<RecGroupsBean> {
    final HomeTopFragment owner;

    RecGroupsCallback(HomeTopFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(RecGroupsBean data) {
        // data.data is read for the log before the null check below, so data itself must not be
        // null.
        LemeLog.printI("HomeTopFragment", "RecGroupsBean onSuccess " + data.data);
        if (data.data != null && data.data.size() > 0)
            owner.bindRecGroups(data, owner.headerView);
    }

    @Override
    public void onFailure(HttpException e, String s) {

    }
}
