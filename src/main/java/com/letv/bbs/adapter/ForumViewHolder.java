/*
 * Caches one forum row's title, subtitle, icon and join-button views for the adapter that owns it.
 */
package com.letv.bbs.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Item视图缓存类
 *
 */
class ForumViewHolder {
    final RightGroupAdapter adapter;
    TextView titleView;
    TextView subtitleView;
    ImageView joinButton;
    ImageView iconView;

    ForumViewHolder(RightGroupAdapter adapter) {
        this.adapter = adapter;
    }
}
