/*
 * Handles the first page of the followed-users request sent by HisConcernFragment. A non-empty
 * page is added to followList, the whole list goes to the adapter and the empty view is hidden. A
 * null or empty page shows the empty view instead. Success marks the load succeeded; failure marks
 * it failed.
 */
package com.letv.bbs.home;

import android.view.View;

import com.letv.bbs.bean.UserFollowsBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.lidroid.xutils.exception.HttpException;

import java.util.List;

public class HisConcernCallback extends RequestCallBackAdapter<UserFollowsBean> {
    final HisConcernFragment fragment;

    public HisConcernCallback(HisConcernFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(UserFollowsBean result) {
        List<UserFollowsBean.UserFollows> data = result.data;
        if (data != null && data.size() > 0) {
            fragment.followList.addAll(data);
            fragment.adapter.appendAll(fragment.followList);
            fragment.emptyView.setVisibility(View.GONE);
        } else {
            fragment.emptyView.setVisibility(View.VISIBLE);
        }
        fragment.setLoadSucceeded();
    }

    @Override
    public void onFailure(HttpException e, String s) {
        fragment.setLoadFailed();
    }
}
