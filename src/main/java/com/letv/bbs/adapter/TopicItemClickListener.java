/*
 * Forwards a click on a topic row to the adapter's item listener, using the position captured at
 * bind time; without a listener the click does nothing.
 */
package com.letv.bbs.adapter;

import android.view.View;

/**
 * item点击事件监听
 */
class TopicItemClickListener implements View.OnClickListener {
    final TopicHomeAdapter adapter;
    final int position;

    TopicItemClickListener(TopicHomeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.itemClickListener != null)
            adapter.itemClickListener.onTopicItemClick(v, position);
    }
}
