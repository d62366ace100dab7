/*
 * Request callback for a StatusListFragment's status list. On success it sends the response's data
 * list to the fragment's handler as message 1, marks the load succeeded and logs the data. On
 * failure it shows the network-unavailable toast, stops the refresh spinner and marks the load
 * failed.
 */
package com.letv.bbs.home;

import com.letv.bbs.ResourceIds;
import com.letv.bbs.bean.StatusListBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.utils.ToastUtils;
import com.lidroid.xutils.exception.HttpException;

import java.util.List;

public class SlideShowCallback extends RequestCallBackAdapter<StatusListBean> {
    final StatusListFragment fragment;

    public SlideShowCallback(StatusListFragment statusListFragment) {
        this.fragment = statusListFragment;
    }

    @Override
    public void onSuccess(StatusListBean statusListBean) {
        List list = statusListBean.data;
        // The list travels as the message's obj with what 1, so it is handled on the handler's
        // thread rather than in this callback.
        this.fragment.handler.obtainMessage(1, list).sendToTarget();
        this.fragment.setLoadSucceeded();
        LemeLog.printD("SlideShowPictureFragment", "data:=" + list);
    }

    @Override
    public void onFailure(HttpException httpException, String str) {
        // The response body is ignored on failure; the user only sees the generic network toast.
        ToastUtils.show(this.fragment.getActivity(), ResourceIds.string.toast_network_unavailable);
        this.fragment.refreshLayout.setRefreshing(false);
        this.fragment.setLoadFailed();
    }
}
