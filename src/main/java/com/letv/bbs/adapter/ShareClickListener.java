/*
 * Starts a post with the group's fname and joined flag, read at click time, so later follow
 * toggles are reflected.
 */
package com.letv.bbs.adapter;

import android.view.View;

class ShareClickListener implements View.OnClickListener {
    final SameCityAdapter outer;

    ShareClickListener(SameCityAdapter adapter) {
        outer = adapter;
    }

    @Override
    public void onClick(View view) {
        outer.callback.startPost(outer.groupInfo.fname, outer.groupInfo.joined);
    }
}
