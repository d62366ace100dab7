package com.letv.bbs.home;

import android.view.View;

/**
 * Retries the picture list load when the empty or error view is tapped.
 */
class ReloadClickListener implements View.OnClickListener {
    final OfficialAccountsPictureListFragment fragment;

    ReloadClickListener(OfficialAccountsPictureListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.loadData();
    }
}
