package com.letv.bbs.home;

import android.view.View;

import com.letv.bbs.download.NetworkUtils2;
import com.letv.bbs.widget.EmptyLayout;

class RetryClickListener3 implements View.OnClickListener {
    final WebFragment fragment;

    RetryClickListener3(WebFragment rooView) {
        fragment = rooView;
    }

    @Override
    public void onClick(View view) {
        if (!NetworkUtils2.isNetworkAvailable(fragment.appContext)) {
            fragment.emptyLayout.setLoadState(EmptyLayout.STATE_ERROR);
        } else {
            // reload
            fragment.webView.reload();
            fragment.emptyLayout.setLoadState(EmptyLayout.STATE_HIDDEN);
        }
    }
}
