/*
 * Update listener that reloads a StatusListFragment as the "latest" list from its refresh page.
 * For listType "newtest" it resets the refresh flags, starts the spinner and requests the list.
 * For "hottest" it also switches the tab colours and indicators to the newest tab before the same
 * request. Any other listType does nothing. Each request gets a new SlideShowCallback, so the
 * response ends up in the fragment's handler.
 */
package com.letv.bbs.home;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.letv.bbs.bean.StatusListBean;
import com.letv.bbs.download.HttpRequestFactory;

class TabSwitchListener implements UpdateListener {
    final StatusListFragment fragment;

    TabSwitchListener(StatusListFragment statusListFragment) {
        this.fragment = statusListFragment;
    }

    @Override
    public void onUpdate() {
        if (TextUtils.equals(this.fragment.listType, "newtest")) {
            // The flags are set before the request is issued, so they are already in place
            // whenever the callback runs.
            this.fragment.refreshing = false;
            this.fragment.scrollToTop = true;
            this.fragment.refreshLayout.setRefreshing(true);
            // Requests the "latest" list with the fragment's pageSize and refreshPage, routed
            // through its requestManager.
            HttpRequestFactory.getStatusList(this.fragment.getActivity(), this.fragment.requestManager.request(StatusListBean.class, new SlideShowCallback(this.fragment)), "latest", this.fragment.pageSize, this.fragment.refreshPage);
        } else if (TextUtils.equals(this.fragment.listType, "hottest")) {
            this.fragment.refreshing = false;
            this.fragment.scrollToTop = true;
            this.fragment.refreshLayout.setRefreshing(true);
            // The newest tab is highlighted.
            this.fragment.newestTab.setTextColor(Color.RED);
            this.fragment.hottestTab.setTextColor(Color.BLACK);
            // Only the newest indicator stays shown.
            this.fragment.hottestIndicator.setVisibility(View.GONE);
            this.fragment.newestIndicator.setVisibility(View.VISIBLE);
            // Same request as the "newtest" branch: a switch from "hottest" loads the latest list.
            HttpRequestFactory.getStatusList(this.fragment.getActivity(), this.fragment.requestManager.request(StatusListBean.class, new SlideShowCallback(this.fragment)), "latest", this.fragment.pageSize, this.fragment.refreshPage);
        }
    }
}
