/*
 * Click handler installed on the failed-load state of the favorites list; tapping the layout
 * retries through loadData.
 */
package com.letv.bbs.activity;

import android.view.View;

class FavoriteErrorRetryListener implements View.OnClickListener {
    final FavoriteListCallback callback;

    FavoriteErrorRetryListener(FavoriteListCallback paramFavoriteListCallback) {
        this.callback = paramFavoriteListCallback;
    }

    @Override
    public void onClick(View paramView) {
        this.callback.activity.loadData();
    }
}
