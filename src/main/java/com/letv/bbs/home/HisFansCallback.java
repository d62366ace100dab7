/*
 * Handles the first page of the fans request sent by HisFansFragment. A non-empty page is added to
 * fansList, the whole list goes to the adapter and the empty view is hidden. A null or empty page
 * shows the empty view. Success marks the load succeeded; failure logs and marks it failed.
 */
package com.letv.bbs.home;

import android.view.View;

import com.letv.bbs.bean.UserFansBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

import java.util.List;

public class HisFansCallback extends RequestCallBackAdapter<UserFansBean> {
    final HisFansFragment fragment;

    public HisFansCallback(HisFansFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(UserFansBean result) {
        List<UserFansBean.UserFans> data = result.data;
        // Concatenation lets a null data list log as null instead of throwing.
        LemeLog.printD("HisFansFragment", "data:=" + data);
        if (data != null && data.size() > 0) {
            fragment.fansList.addAll(data);
            fragment.adapter.appendAll(fragment.fansList);
            fragment.emptyView.setVisibility(View.GONE);
        } else {
            fragment.emptyView.setVisibility(View.VISIBLE);
        }
        fragment.setLoadSucceeded();
    }

    @Override
    public void onFailure(HttpException e, String s) {
        LemeLog.printD("HisFansFragment", "onFailure");
        fragment.setLoadFailed();
    }
}
