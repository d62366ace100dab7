/*
 * Holds the header row's title and score views, which EvaluateAdapter fills from the values given
 * to setSummary.
 */
package com.letv.bbs.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.letv.bbs.R;

class HeaderViewHolder extends RecyclerView.ViewHolder {
    TextView title; //标题
    /**
     * Shows the score text, such as "4.5分", not the count.
     */
    TextView count;
    final EvaluateAdapter owner;

    public HeaderViewHolder(EvaluateAdapter owner, View itemView) {
        super(itemView);
        this.owner = owner;
        title = (TextView) itemView.findViewById(R.id.header_title);
        count = (TextView) itemView.findViewById(R.id.count);
    }
}
