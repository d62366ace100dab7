/*
 * Danmaku click listener for the replay fragment. Both overloads, one for a single tapped comment
 * and one for a set of comments, are empty, so clicking on danmaku does nothing.
 */
package com.ixdeto.sdk.ui.fragment;

import master.flame.danmaku.controller.IDanmakuView.OnDanmakuClickListener;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;

class ReplayDanmakuClickListener implements OnDanmakuClickListener {
    final ViewReplayFragment fragment;

    ReplayDanmakuClickListener(ViewReplayFragment fragment) {
        this.fragment = fragment;
    }

    public void onDanmakuClick(BaseDanmaku latestDanmaku) {
    }

    public void onDanmakuClick(IDanmakus danmakus) {
    }
}
