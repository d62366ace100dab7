/*
 * Holds the PullListView it belongs to and forwards any click on the footer to its loadMore.
 */
package com.letv.bbs.widget;

import android.view.View;

/**
 * Tap on the load footer of a PullListView (in its click-to-load or retry state) loads the next
 * page.
 */
class FooterClickListener implements View.OnClickListener {
    final PullListView listView;

    FooterClickListener(PullListView listView) {
        this.listView = listView;
    }

    @Override
    public void onClick(View v) {
        listView.loadMore();
    }
}
