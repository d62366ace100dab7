/*
 * Live-info callback. It stores a non-empty result string as the fragment's sourceData and then
 * passes it to prepareDealData; the LiveInfo argument is never read.
 */
package com.ixdeto.sdk.ui.fragment;

import android.text.TextUtils;

import com.ixdeto.sdk.player.manager.Interface.OnLiveInfoListener;
import com.ixdeto.sdk.player.manager.bean.LiveInfo;

class ReplayLiveInfoListener implements OnLiveInfoListener {
    final ViewReplayFragment fragment;

    ReplayLiveInfoListener(ViewReplayFragment fragment) {
        this.fragment = fragment;
    }

    public void callback(LiveInfo liveInfo, String resultData) {
        // A null or empty result is dropped, and any earlier sourceData is kept.
        if (!TextUtils.isEmpty(resultData)) {
            this.fragment.sourceData = resultData;
            this.fragment.prepareDealData(this.fragment.sourceData);
        }
    }
}
