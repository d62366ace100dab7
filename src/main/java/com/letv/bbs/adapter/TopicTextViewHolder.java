/*
 * Caches the views of the text topic row, found once by id when the holder is created, so
 * TopicHomeAdapter can bind a thread without searching the layout again. It mirrors the image row
 * but has a single optional image slot.
 */
package com.letv.bbs.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.widget.CircleImageView;

class TopicTextViewHolder extends RecyclerView.ViewHolder {
    final TopicHomeAdapter adapter;
    CircleImageView avatar;
    ImageView avatarFrame;
    TextView username;
    TextView subject;
    TextView product;
    TextView comments;
    TextView dateline;
    /**
     * Shows the thread's first image, or is hidden when the thread has none.
     */
    ImageView image;

    public TopicTextViewHolder(TopicHomeAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        avatar = (CircleImageView) itemView.findViewById(R.id.topic_avatar);
        avatarFrame = (ImageView) itemView.findViewById(R.id.iv_avatar_frame);
        username = (TextView) itemView.findViewById(R.id.topic_username);
        subject = (TextView) itemView.findViewById(R.id.topic_subject);
        dateline = (TextView) itemView.findViewById(R.id.topic_dateline);
        product = (TextView) itemView.findViewById(R.id.topic_product);
        comments = (TextView) itemView.findViewById(R.id.topic_comments);
        image = (ImageView) itemView.findViewById(R.id.topic_image);
    }
}
