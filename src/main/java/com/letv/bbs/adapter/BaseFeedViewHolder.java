/*
 * Caches the header views shared by feed rows: avatar, badge, name, time and icon. They are looked
 * up once per inflated item view, and the feed row holders extend this class and add their own
 * views. A lookup yields null when the layout lacks that id.
 */
package com.letv.bbs.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.letv.bbs.ResourceIds;
import com.letv.bbs.widget.CircleImageView;

class BaseFeedViewHolder extends RecyclerView.ViewHolder {

    final FeedAdapter adapter;
    CircleImageView avatar;
    ImageView badge;
    TextView name;
    TextView time;
    ImageView icon;

    BaseFeedViewHolder(FeedAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        avatar = (CircleImageView) itemView.findViewById(ResourceIds.id.avatar);
        badge = (ImageView) itemView.findViewById(ResourceIds.id.badge);
        name = (TextView) itemView.findViewById(ResourceIds.id.name);
        time = (TextView) itemView.findViewById(ResourceIds.id.time);
        icon = (ImageView) itemView.findViewById(ResourceIds.id.icon);
    }
}
