/*
 * Caches the views of one thread item in the latest-threads RecyclerView driven by
 * GroupLatestAdapter. The constructor looks every view up once by id, and the public fields let
 * the adapter bind data without further lookups.
 */
package com.letv.bbs.adapter;

import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.letv.bbs.R.id;

public class LatestThreadViewHolder extends ViewHolder {
    public ImageView avatar;
    public LinearLayout container;
    public TextView contentText;
    public ImageView coverImage;
    public TextView dateText;
    final GroupLatestAdapter adapter;
    public ImageButton moreButton;
    public TextView nameText;
    public TextView replyCount;
    public TextView statusText;
    public TextView tagText;
    public ImageView thumbOne;
    public ImageView thumbTwo;
    public TextView timeText;
    public TextView viewCount;

    /**
     * The inflated contentView must contain each of these ids, because findViewById returns null
     * for an id that is missing and the field then stays null.
     */
    public LatestThreadViewHolder(GroupLatestAdapter adapter, View contentView) {
        super(contentView);
        this.adapter = adapter;
        // The first three lookups use the same ids as ImageCardViewHolder (user_avatar, user_name,
        // time), so both holders can be bound against layouts that share those ids.
        this.avatar = (ImageView) contentView.findViewById(id.user_avatar);
        this.nameText = (TextView) contentView.findViewById(id.user_name);
        this.timeText = (TextView) contentView.findViewById(id.time);
        this.contentText = (TextView) contentView.findViewById(id.content);
        this.moreButton = (ImageButton) contentView.findViewById(id.more_button);
        this.tagText = (TextView) contentView.findViewById(id.channelname);
        // The image container and the cover and two thumbnail views are held separately, so the
        // adapter can show or fill each of them on its own.
        this.container = (LinearLayout) contentView.findViewById(id.image_container);
        this.coverImage = (ImageView) contentView.findViewById(id.cover);
        this.thumbOne = (ImageView) contentView.findViewById(id.thumb1);
        this.thumbTwo = (ImageView) contentView.findViewById(id.thumb2);
        // The view count, reply count, update date and status lookups use the same ids that
        // ImageCardViewHolder reads.
        this.viewCount = (TextView) contentView.findViewById(id.viewcount);
        this.replyCount = (TextView) contentView.findViewById(id.replycount);
        this.dateText = (TextView) contentView.findViewById(id.update_date);
        this.statusText = (TextView) contentView.findViewById(id.status);
    }
}
