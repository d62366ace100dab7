/*
 * On success, passes the official lives response to the home header binding; on failure, it only
 * logs the exception and its message.
 */
package com.letv.bbs.home;

import com.letv.bbs.bean.OfficalLivesBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class OfficalLivesCallback extends RequestCallBackAdapter<OfficalLivesBean> {
    final HomeTopFragment owner;

    OfficalLivesCallback(HomeTopFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(OfficalLivesBean data) {
        // The bean is passed on without checks, so empty or null content is left to
        // bindOfficalLives.
        owner.bindOfficalLives(owner.headerView, data);
    }

    @Override
    public void onFailure(HttpException e, String s) {
        LemeLog.printI("HomeTopFragment", "OfficalLivesBean onFailure " + e + ", var2: " + s);
    }
}
