/*
 * Finds the items container and the thread item view of a row once, so the adapter can fill them
 * directly.
 */
package com.letv.bbs.adapter;

import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;
import android.widget.LinearLayout;

import com.letv.bbs.R.id;

/**
 * Wraps a row whose layout holds an items container plus a thread item view.
 */
public class StickHeaderViewHolder extends ViewHolder {
    final GroupLatestAdapter adapter;
    LinearLayout container;
    View threadItem;

    public StickHeaderViewHolder(GroupLatestAdapter adapter, View contentView) {
        super(contentView);
        this.adapter = adapter;
        this.container = (LinearLayout) contentView.findViewById(id.items_container);
        // Kept as a plain View, so the thread item can be any view class.
        this.threadItem = contentView.findViewById(id.thread_item);
    }
}
