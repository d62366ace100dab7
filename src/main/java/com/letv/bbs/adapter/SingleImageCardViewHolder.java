/*
 * Finds the child views of a card row with one cover image once, in its constructor, so the
 * adapter can fill them without searching again. All fields are package-private and are set only
 * there.
 */
package com.letv.bbs.adapter;

import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.letv.bbs.R.id;

/**
 * Field names do not match the ids: the time field reads viewcount and the count field reads
 * update_date.
 */
public class SingleImageCardViewHolder extends ViewHolder {
    /**
     * The adapter that built the holder.
     */
    final GroupLatestAdapter adapter;
    TextView authorText;
    ImageView avatar;
    TextView countText;
    ImageView coverImage;
    TextView statusText;
    TextView timeText;
    TextView titleText;

    public SingleImageCardViewHolder(GroupLatestAdapter adapter, View contentView) {
        super(contentView);
        this.adapter = adapter;
        this.avatar = (ImageView) contentView.findViewById(id.user_avatar);
        this.coverImage = (ImageView) contentView.findViewById(id.thread_image);
        // titleText reads user_name while authorText reads username; these are two separate ids.
        this.titleText = (TextView) contentView.findViewById(id.user_name);
        this.authorText = (TextView) contentView.findViewById(id.username);
        this.timeText = (TextView) contentView.findViewById(id.viewcount);
        this.countText = (TextView) contentView.findViewById(id.update_date);
        this.statusText = (TextView) contentView.findViewById(id.status);
    }
}
