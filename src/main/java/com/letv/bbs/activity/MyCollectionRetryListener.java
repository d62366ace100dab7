/*
 * Retry click handler for MyCollectionActivity that reloads the favorites through loadData and
 * keeps no state of its own.
 */
package com.letv.bbs.activity;

import android.view.View;

class MyCollectionRetryListener implements View.OnClickListener {
    final MyCollectionActivity activity;

    MyCollectionRetryListener(MyCollectionActivity paramMyCollectionActivity) {
        this.activity = paramMyCollectionActivity;
    }

    @Override
    public void onClick(View paramView) {
        this.activity.loadData();
    }
}
