/*
 * Passes the category info list from a successful response to the home header binding; failures
 * are ignored.
 */
package com.letv.bbs.home;

import com.letv.bbs.bean.CateInfoBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.lidroid.xutils.exception.HttpException;

class HomeTopCateInfoCallback extends RequestCallBackAdapter<CateInfoBean> {
    final HomeTopFragment owner;

    HomeTopCateInfoCallback(HomeTopFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(CateInfoBean cateInfoBean) {
        // cateInfoBean.data is forwarded as is, null included, so any handling of an empty result
        // happens in bindCateInfo.
        owner.bindCateInfo(owner.headerView, cateInfoBean.data);
    }

    @Override
    public void onFailure(HttpException e, String s) {
    }
}
