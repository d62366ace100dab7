/*
 * A RecyclerView holder that looks up an entry row's container, title text and badge layout once
 * and exposes them as public fields for the adapter.
 */
package com.letv.bbs.focus;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.letv.bbs.R;

public class EntryViewHolder extends RecyclerView.ViewHolder {
    public View container;
    public TextView titleView;
    public RelativeLayout badgeLayout;

    public EntryViewHolder(View itemView) {
        super(itemView);
        container = itemView.findViewById(R.id.ll_entry_container);
        titleView = (TextView) itemView.findViewById(R.id.tv_title_entry);
        badgeLayout = (RelativeLayout) itemView.findViewById(R.id.rl_vip);
    }
}
