/*
 * Handles later fan pages requested by HisFansScrollListener. A non-empty page is added to
 * fansList, then the adapter is cleared and refilled with the whole list. A failure rolls
 * pageIndex back, so the same page is asked for on the next scroll to the end.
 */
package com.letv.bbs.home;

import com.letv.bbs.bean.UserFansBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.lidroid.xutils.exception.HttpException;

import java.util.List;

public class HisFansMoreCallback extends RequestCallBackAdapter<UserFansBean> {
    final HisFansFragment fragment;

    public HisFansMoreCallback(HisFansFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(UserFansBean result) {
        List<UserFansBean.UserFans> data = result.data;
        if (data != null && data.size() > 0) {
            // The adapter is cleared first because appendAll receives all of fansList, which would
            // otherwise repeat earlier rows.
            fragment.adapter.clear();
            fragment.fansList.addAll(data);
            fragment.adapter.appendAll(fragment.fansList);
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        fragment.pageIndex--;
    }
}
