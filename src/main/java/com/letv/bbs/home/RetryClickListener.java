/*
 * Retries the first page of comments when the empty layout is tapped. When offline it only shows a
 * toast asking the user to check the network; when online it switches to the loading state and
 * calls loadFirstPage.
 */
package com.letv.bbs.home;

import android.view.View;

import com.letv.bbs.utils.NetworkUtils;
import com.letv.bbs.utils.ToastUtils;
import com.letv.bbs.widget.EmptyLayout;

class RetryClickListener implements View.OnClickListener {
    final LeparCommentsFragment fragment;

    RetryClickListener(LeparCommentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (!NetworkUtils.isNetworkAvailable(fragment.getActivity())) {
            ToastUtils.showText(fragment.getActivity(), "请检查网络~");
        } else {
            // The loading state is set before the request. The callback later replaces it with
            // hidden or empty on success, or with failed or error on failure.
            fragment.emptyLayout.setLoadState(EmptyLayout.STATE_LOADING);
            fragment.loadFirstPage();
        }
    }
}
