/*
 * Back button on the favorites screen; a click finishes MyCollectionActivity and does nothing
 * else.
 */
package com.letv.bbs.activity;

import android.view.View;

class MyCollectionBackListener implements View.OnClickListener {
    final MyCollectionActivity activity;

    MyCollectionBackListener(MyCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View paramView) {
        this.activity.finish();
    }
}
