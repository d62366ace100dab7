/*
 * Caches the views of the image topic row, found once by id when the holder is created, so
 * TopicHomeAdapter can bind a thread without searching the layout again. It exposes the avatar, an
 * optional avatar frame, the text fields and three image slots. The adapter fills these slots from
 * the first three entries of a thread's images.
 */
package com.letv.bbs.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.widget.CircleImageView;

class TopicImageViewHolder extends RecyclerView.ViewHolder {
    final TopicHomeAdapter adapter;
    CircleImageView avatar;
    ImageView avatarFrame;
    TextView username;
    TextView subject;
    TextView product;
    TextView comments;
    TextView dateline;
    /**
     * These slots are filled in order from images[0] to images[2].
     */
    ImageView image1, image2, image3;

    public TopicImageViewHolder(TopicHomeAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        avatar = (CircleImageView) itemView.findViewById(R.id.topic_avatar);
        avatarFrame = (ImageView) itemView.findViewById(R.id.iv_avatar_frame);
        username = (TextView) itemView.findViewById(R.id.topic_username);
        subject = (TextView) itemView.findViewById(R.id.topic_subject);
        image1 = (ImageView) itemView.findViewById(R.id.topic_image1);
        image2 = (ImageView) itemView.findViewById(R.id.topic_image2);
        image3 = (ImageView) itemView.findViewById(R.id.topic_image3);
        dateline = (TextView) itemView.findViewById(R.id.topic_dateline);
        product = (TextView) itemView.findViewById(R.id.topic_product);
        comments = (TextView) itemView.findViewById(R.id.topic_comments);
    }
}
