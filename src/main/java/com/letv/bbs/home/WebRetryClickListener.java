package com.letv.bbs.home;

import android.view.View;

import com.letv.bbs.download.NetworkUtils;

class WebRetryClickListener implements View.OnClickListener {
    final WebFragment fragment;

    WebRetryClickListener(WebFragment rooView) {
        fragment = rooView;
    }

    @Override
    public void onClick(View view) {
        if (!NetworkUtils.isNetworkAvailable(fragment.appContext)) {
            fragment.emptyLayout.setLoadState(1);
        } else {
            // reload
            fragment.webView.reload();
            fragment.emptyLayout.setLoadState(4);
        }
    }
}
