/*
 * Handles later pages of followed users requested by HisConcernScrollListener. A non-empty page is
 * added to followList, then the adapter is cleared and refilled with the whole list. On failure
 * pageIndex is rolled back, so the next scroll to the end asks for the same page again.
 */
package com.letv.bbs.home;

import com.letv.bbs.bean.UserFollowsBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.lidroid.xutils.exception.HttpException;

import java.util.List;

public class HisConcernMoreCallback extends RequestCallBackAdapter<UserFollowsBean> {
    final HisConcernFragment fragment;

    public HisConcernMoreCallback(HisConcernFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(UserFollowsBean result) {
        List<UserFollowsBean.UserFollows> data = result.data;
        if (data != null && data.size() > 0) {
            // Clearing first keeps earlier rows from appearing twice, since appendAll gets the
            // full followList, not just the new page.
            fragment.adapter.clear();
            fragment.followList.addAll(data);
            fragment.adapter.appendAll(fragment.followList);
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        fragment.pageIndex--;
    }
}
