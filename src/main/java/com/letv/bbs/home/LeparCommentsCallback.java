package com.letv.bbs.home;

import com.letv.bbs.bean.LeparEvaluatesBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.utils.NetworkUtils;
import com.letv.bbs.widget.EmptyLayout;
import com.lidroid.xutils.exception.HttpException;

import java.math.BigDecimal;

/**
 * Applies one page of evaluations; STATE_EMPTY is shown for a truly empty list, STATE_HIDDEN once
 * content exists.
 */
class LeparCommentsCallback extends RequestCallBackAdapter<LeparEvaluatesBean> {
    final LeparCommentsFragment fragment;

    LeparCommentsCallback(LeparCommentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(LeparEvaluatesBean data) {
        LemeLog.printI("LeparCommentsFragment", "LeparEvaluatesBean onSuccess " + data.data);
        LeparEvaluatesBean.LeparEvaluates leparEvaluates = data.data;
        if (leparEvaluates == null
                || leparEvaluates.list == null || leparEvaluates.list.size() <= 0) {
            fragment.hasMore = false;
            fragment.emptyLayout.setLoadState(fragment.adapter.getItemCount() == 0
                    ? EmptyLayout.STATE_EMPTY : EmptyLayout.STATE_HIDDEN);
        } else {
            fragment.emptyLayout.setLoadState(EmptyLayout.STATE_HIDDEN);
            // 事实上是否还有下一页则取决于服务器数据及  page size
            // A short page, e.g. 3 of 5, ends paging; an exactly full last page costs one extra
            // empty request.
            fragment.hasMore = leparEvaluates.list.size() == LeparCommentsFragment.PAGE_SIZE;

            if (fragment.isLoadingMore) {
                fragment.adapter.appendEvaluates(leparEvaluates.list);
            } else {
                // The average arrives as a string on a 0 to 100 scale and is divided by 20 onto 0
                // to 5, rounded half up to one decimal: "87" gives 4.35, shown as 4.4.
                BigDecimal bg = new BigDecimal(Float.parseFloat(leparEvaluates.average) / 20F);
                float average = bg.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
                // Summary and list are replaced only on a first-page load; non-numeric average or
                // total strings throw here.
                fragment.adapter.setSummary(average, Integer.parseInt(leparEvaluates.total));
                fragment.adapter.setEvaluates(leparEvaluates.list);
            }
        }
        // Cleared on every success so load-more can fire again.
        fragment.isLoadingMore = false;
        fragment.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onFailure(HttpException e, String s) {
        // STATE_FAILED when the network is up but the request failed, STATE_ERROR when offline;
        // the refresh spinner is not stopped here.
        fragment.emptyLayout.setLoadState(NetworkUtils.isNetworkAvailable(fragment.getActivity())
                ? EmptyLayout.STATE_FAILED : EmptyLayout.STATE_ERROR);
        LemeLog.printI("LeparCommentsFragment", "LeparEvaluatesBean onFailure " + e + ", var2: " + s);
    }
}
