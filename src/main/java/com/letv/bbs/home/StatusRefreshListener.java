/*
 * Pull-to-refresh listener for StatusListFragment that reloads page refreshPage of the current
 * list type. When online, it puts the fragment in replace mode and maps listType "newtest" to
 * request type "latest" and "hottest" to "hot".
 */
package com.letv.bbs.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;

import com.letv.bbs.R;
import com.letv.bbs.bean.StatusListBean;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.download.NetworkUtils;
import com.letv.bbs.utils.ToastUtils;

class StatusRefreshListener
        implements SwipeRefreshLayout.OnRefreshListener {
    final StatusListFragment fragment;

    StatusRefreshListener(StatusListFragment frag) {
        this.fragment = frag;
    }

    @Override
    public void onRefresh() {
        this.fragment.refreshLayout.setRefreshing(true);
        if (NetworkUtils.isNetworkConnected(this.fragment.getActivity())) {
            // With refreshing false, StatusListHandler clears the adapter and resets pageIndex
            // instead of appending; with scrollToTop false, it does not jump to row 0.
            this.fragment.refreshing = false;
            this.fragment.scrollToTop = false;
            if (TextUtils.equals(this.fragment.listType, "newtest"))
                HttpRequestFactory.getStatusList(this.fragment.getActivity(), this.fragment.requestManager.request(StatusListBean.class, new SlideShowCallback(this.fragment)), "latest", this.fragment.pageSize, this.fragment.refreshPage);
            else if (TextUtils.equals(this.fragment.listType, "hottest"))
                HttpRequestFactory.getStatusList(this.fragment.getActivity(), this.fragment.requestManager.request(StatusListBean.class, new SlideShowCallback(this.fragment)), "hot", this.fragment.pageSize, this.fragment.refreshPage);
        } else {
            // Offline, the spinner turned on above has to be turned off here, because no request
            // is sent that could stop it.
            ToastUtils.show(this.fragment.getActivity(), R.string.no_available_network);
            this.fragment.refreshLayout.setRefreshing(false);
        }
    }
}
