/*
 * Caches every view of one thread row by looking each one up once in the constructor: avatar,
 * title, reply count, summary, more button, author, image strip and the tag, content, name and
 * date texts. The fields are public, so binding code in any package can set them directly.
 */
package com.letv.bbs.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.letv.bbs.ResourceIds;

/**
 * A ViewHolder for Thread item.
 */
public class ThreadViewHolder extends RecyclerView.ViewHolder {
    final ThreadListAdapter adapter;

    public ImageView avatar;
    public TextView title;
    public TextView replyCount;

    public TextView summary;
    public ImageButton moreButton;

    public TextView author;
    public LinearLayout footer;
    public ImageView image1, image2, image3;

    public TextView tagText;
    public TextView content;
    public TextView nameText;
    public TextView dateText;

    /**
     * findViewById returns null for an id absent from the inflated layout, so that field stays
     * null instead of failing here, while a view of the wrong type throws ClassCastException at
     * its cast.
     */
    public ThreadViewHolder(ThreadListAdapter adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;
        avatar = (ImageView) itemView.findViewById(ResourceIds.id.thread_icon);
        title = (TextView) itemView.findViewById(ResourceIds.id.thread_title);
        replyCount = (TextView) itemView.findViewById(ResourceIds.id.thread_leaf_replies_counts);

        summary = (TextView) itemView.findViewById(ResourceIds.id.thread_summary);
        moreButton = (ImageButton) itemView.findViewById(ResourceIds.id.btn_more);

        author = (TextView) itemView.findViewById(ResourceIds.id.thread_last_reply_user);
        footer = (LinearLayout) itemView.findViewById(ResourceIds.id.thread_images_holder);
        image1 = (ImageView) itemView.findViewById(ResourceIds.id.thread_image1);
        image2 = (ImageView) itemView.findViewById(ResourceIds.id.thread_image2);
        image3 = (ImageView) itemView.findViewById(ResourceIds.id.thread_image3);

        // GroupViewHolder and VideoViewHolder also bind thread_hot_tag, thread_image_name and
        // thread_image_date, under other field names.
        tagText = (TextView) itemView.findViewById(ResourceIds.id.thread_hot_tag);
        content = (TextView) itemView.findViewById(ResourceIds.id.thread_image_content);
        nameText = (TextView) itemView.findViewById(ResourceIds.id.thread_image_name);
        dateText = (TextView) itemView.findViewById(ResourceIds.id.thread_image_date);
    }
}
