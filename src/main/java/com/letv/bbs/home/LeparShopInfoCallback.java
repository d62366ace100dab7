/*
 * Hands the shop-detail response to LeparShopInfoFragment.showShopInfo and only logs failures, so
 * the views keep whatever they showed before.
 */
package com.letv.bbs.home;

import com.letv.bbs.bean.LeparShowBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class LeparShopInfoCallback extends RequestCallBackAdapter<LeparShowBean> {
    final LeparShopInfoFragment fragment;

    LeparShopInfoCallback(LeparShopInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(LeparShowBean data) {
        // data may be null here, so the log checks it before reading data.data; showShopInfo also
        // returns early for a null bean.
        LemeLog.printI("LeparShopInfoFragment", "LeparInfoBean onSuccess " + (data == null ? null : data.data));
        fragment.showShopInfo(data);
    }

    @Override
    public void onFailure(HttpException e, String s) {
        LemeLog.printI("LeparShopInfoFragment", "LeparInfoBean onFailure " + e + ", var2: " + s);
    }
}
