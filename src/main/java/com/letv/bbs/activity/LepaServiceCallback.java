/*
 * Appends the title of each service returned by the server to FindLePaActivity's filterItems; a
 * failure is only logged.
 */
package com.letv.bbs.activity;

import com.letv.bbs.bean.LeparServiceBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class LepaServiceCallback extends RequestCallBackAdapter<LeparServiceBean> {

    final FindLePaActivity activity;

    LepaServiceCallback(FindLePaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LeparServiceBean leparServiceBean) {
        LemeLog.printI("FindLePaActivity", "LeparServiceBean onSuccess " + leparServiceBean.data);
        // filterItems is not cleared first, so another successful response appends its titles
        // after those already there.
        for (int i = 0; i < leparServiceBean.data.size(); i++) {
            activity.filterItems.add(leparServiceBean.data.get(i).title);
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        LemeLog.printI("FindLePaActivity", "LeparServiceBean onFailure " + e + ", var2: " + s);
    }
}
