/*
 * Forwards a click on a subscription item's row to the adapter's item listener, using the position
 * captured at bind time; nothing happens while no listener is set.
 */
package com.letv.bbs.adapter;

import android.view.View;

/**
 * item点击事件监听
 */
class SubscriptionItemClickListener implements View.OnClickListener {
    final SubscriptionNumberAdapter adapter;
    final int position;

    SubscriptionItemClickListener(SubscriptionNumberAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(v, position);
        }
    }
}
