/*
 * Request callback for join or leave actions on SameCityFragment whose success and failure
 * handlers are both empty, so the response never changes the fragment or its adapter.
 */
package com.letv.bbs.home;

import com.letv.bbs.bean.JoinOrOutBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.lidroid.xutils.exception.HttpException;

class JoinOrOutCallback extends RequestCallBackAdapter<JoinOrOutBean> {
    final SameCityFragment fragment;

    JoinOrOutCallback(SameCityFragment paramSameCityFragment) {
        this.fragment = paramSameCityFragment;
    }

    @Override
    public void onFailure(HttpException paramHttpException, String paramString) {
    }

    @Override
    public void onSuccess(JoinOrOutBean paramJoinOrOutBean) {
    }
}
