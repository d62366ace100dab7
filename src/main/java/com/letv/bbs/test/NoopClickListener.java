/*
 * A click listener for ShareTestActivity whose onClick does nothing, so tapping a view that uses
 * it has no effect.
 */
package com.letv.bbs.test;

import android.view.View;

class NoopClickListener implements View.OnClickListener {
    final ShareTestActivity activity;

    NoopClickListener(ShareTestActivity shareTestActivity) {
        this.activity = shareTestActivity;
    }

    @Override
    public void onClick(View v) {
    }
}
