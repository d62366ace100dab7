/*
 * Holds one RecyclerView row's group container and topic divider, looked up once at construction,
 * together with the adapter that built the row.
 */
package com.letv.bbs.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.letv.bbs.ResourceIds;

/**
 * A ViewHolder holding a container layout and a divider.
 */
public class ContainerViewHolder extends RecyclerView.ViewHolder {
    final ThreadListAdapter adapter;

    LinearLayout container;
    View divider;

    public ContainerViewHolder(ThreadListAdapter adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;
        // The cast throws ClassCastException if group_container in the inflated layout is not a
        // LinearLayout.
        container = (LinearLayout) itemView.findViewById(ResourceIds.id.group_container);
        divider = itemView.findViewById(ResourceIds.id.topic_divider);
    }
}
