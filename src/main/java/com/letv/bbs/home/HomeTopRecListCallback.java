/*
 * Adds one page of home recommendations to the fragment's adapter, or reports that there are no
 * more. On both success and failure it ends by stopping the pull-to-refresh spinner.
 */
package com.letv.bbs.home;

import com.letv.bbs.R;
import com.letv.bbs.bean.RecListBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.ToastUtils;
import com.lidroid.xutils.exception.HttpException;

import java.util.List;

class HomeTopRecListCallback extends RequestCallBackAdapter<RecListBean> {
    final HomeTopFragment owner;

    HomeTopRecListCallback(HomeTopFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(RecListBean data) {
        if (data.data == null || data.data.isEmpty()) {
            // An empty page steps pageIndex back by one, for example from 3 to 2, so it does not
            // stay past the last page; at 1 it is left unchanged.
            if (owner.pageIndex > 1) --owner.pageIndex;
            ToastUtils.showRes(owner.context, R.string.no_more);
        } else {
            List homeItemBeans = owner.moveStickToTop(data.data);
            // When loginRequested is set, the old list is cleared so this page replaces it instead
            // of extending it. The flag is then reset, so later pages append.
            if (owner.loginRequested) {
                owner.adapter.clear();
                owner.loginRequested = false;
            }
            owner.adapter.addItems(homeItemBeans);
        }
        owner.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onFailure(HttpException e, String s) {
        // On failure the page index is left as it is, and a network-error toast is shown after the
        // spinner stops.
        owner.refreshLayout.setRefreshing(false);
        ToastUtils.showRes(owner.context, R.string.network_error);
    }
}
