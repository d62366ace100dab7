/*
 * Retry button handler for WebFragment: without a network it keeps the error state shown; with a
 * network it reloads the web view and hides the empty layout.
 */
package com.letv.bbs.home;

import android.view.View;

import com.letv.bbs.download.NetworkUtils;
import com.letv.bbs.widget.EmptyLayout;

class WebRetryClickListener implements View.OnClickListener {
    final WebFragment fragment;

    WebRetryClickListener(WebFragment rooView) {
        fragment = rooView;
    }

    @Override
    public void onClick(View view) {
        if (!NetworkUtils.isNetworkAvailable(fragment.appContext)) {
            fragment.emptyLayout.setLoadState(EmptyLayout.STATE_ERROR);
        } else {
            // reload
            fragment.webView.reload();
            fragment.emptyLayout.setLoadState(EmptyLayout.STATE_HIDDEN);
        }
    }
}
