/*
 * Caches the views of one subscription grid item, found once by id when the holder is created, so
 * SubscriptionNumberAdapter can bind it without searching the layout again. checkView shows the
 * item's selection state and rootLayout receives the check click, while the whole itemView
 * receives the item click.
 */
package com.letv.bbs.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.letv.bbs.R;

class SubscriptionViewHolder extends RecyclerView.ViewHolder {
    final SubscriptionNumberAdapter adapter;
    ImageView avatarView;
    ImageView checkView;
    RelativeLayout rootLayout;
    TextView nameView;
    TextView catView;

    public SubscriptionViewHolder(SubscriptionNumberAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        avatarView = (ImageView) itemView.findViewById(R.id.avatar);
        checkView = (ImageView) itemView.findViewById(R.id.check);
        nameView = (TextView) itemView.findViewById(R.id.tv_name);
        catView = (TextView) itemView.findViewById(R.id.tv_cat);
        rootLayout = (RelativeLayout) itemView.findViewById(R.id.relativeLayout);
    }

}
