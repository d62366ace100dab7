/*
 * Looks up the views of one group row once, when the holder is built, so the adapter can bind data
 * without searching the view tree again. The fields are package-private, so only code in this
 * package fills them.
 */
package com.letv.bbs.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.letv.bbs.ResourceIds;

/**
 * A ViewHolder for group item.
 */
public class GroupViewHolder extends RecyclerView.ViewHolder {
    final ThreadListAdapter adapter;

    ImageView avatar;
    ImageView badge;
    TextView name;
    TextView time;
    TextView text;
    TextView count;
    TextView status;

    public GroupViewHolder(ThreadListAdapter adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;
        avatar = (ImageView) itemView.findViewById(ResourceIds.id.thread_icon);
        badge = (ImageView) itemView.findViewById(ResourceIds.id.thread_badge);

        name = (TextView) itemView.findViewById(ResourceIds.id.thread_title);
        time = (TextView) itemView.findViewById(ResourceIds.id.thread_last_reply_time);
        // Field names differ from the ids: text binds thread_hot_tag, count binds
        // thread_image_name and status binds thread_image_date, ids that other holders bind under
        // other names.
        text = (TextView) itemView.findViewById(ResourceIds.id.thread_hot_tag);
        count = (TextView) itemView.findViewById(ResourceIds.id.thread_image_name);
        status = (TextView) itemView.findViewById(ResourceIds.id.thread_image_date);
    }
}
