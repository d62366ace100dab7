/*
 * Touch handler that consumes touches until the fragment's skipFirstLoad becomes true, which
 * LatestListCallback.onFailure and ListMessageHandler message 1 both set.
 */
package com.letv.bbs.home;

import android.view.MotionEvent;
import android.view.View;

class TouchBlockListener implements View.OnTouchListener {
    final SameCityFragment fragment;

    TouchBlockListener(SameCityFragment paramSameCityFragment) {
        this.fragment = paramSameCityFragment;
    }

    @Override
    public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
        return !this.fragment.skipFirstLoad;
    }
}
