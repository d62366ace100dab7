/*
 * Danmaku parser whose parse always returns a new, empty Danmakus collection, so no comments come
 * from this parser.
 */
package com.ixdeto.sdk.ui.fragment;

import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

class ReplayDanmakuParser extends BaseDanmakuParser {
    final ViewReplayFragment fragment;

    ReplayDanmakuParser(ViewReplayFragment fragment) {
        this.fragment = fragment;
    }

    protected Danmakus parse() {
        return new Danmakus();
    }
}
