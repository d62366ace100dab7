/*
 * Click handler installed on the empty state of the favorites list; tapping the layout reloads
 * through the activity's loadData.
 */
package com.letv.bbs.activity;

import android.view.View;

class FavoriteEmptyRetryListener implements View.OnClickListener {
    final FavoriteListCallback callback;

    FavoriteEmptyRetryListener(FavoriteListCallback paramFavoriteListCallback) {
        this.callback = paramFavoriteListCallback;
    }

    @Override
    public void onClick(View paramView) {
        this.callback.activity.loadData();
    }
}
