/*
 * Draw callback for the danmaku view. Once the view reports that it is prepared, this starts the
 * fragment's danmaku view; timer updates are ignored.
 */
package com.ixdeto.sdk.ui.fragment;

import master.flame.danmaku.controller.DrawHandler.Callback;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

class ReplayDanmakuDrawCallback implements Callback {
    final ViewReplayFragment fragment;

    ReplayDanmakuDrawCallback(ViewReplayFragment fragment) {
        this.fragment = fragment;
    }

    public void updateTimer(DanmakuTimer timer) {
    }

    public void prepared() {
        this.fragment.mDanmakuView.start();
    }
}
