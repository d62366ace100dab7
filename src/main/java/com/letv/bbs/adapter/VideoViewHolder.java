/*
 * Caches the views of one video row and sizes its banner from the adapter's screenWidth when the
 * holder is created. Every video row built by the same adapter therefore gets the same banner
 * height.
 */
package com.letv.bbs.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.letv.bbs.ResourceIds;

/**
 * A ViewHolder for video item.
 */
public class VideoViewHolder extends RecyclerView.ViewHolder {
    final ThreadListAdapter adapter;

    ImageView cover;
    TextView title, subtitle;

    ImageView banner;
    ImageView playIcon;

    TextView duration, views, comments, likes;

    public VideoViewHolder(ThreadListAdapter adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;
        cover = (ImageView) itemView.findViewById(ResourceIds.id.thread_icon);
        title = (TextView) itemView.findViewById(ResourceIds.id.thread_title);
        subtitle = (TextView) itemView.findViewById(ResourceIds.id.thread_leaf_replies_counts);

        banner = (ImageView) itemView.findViewById(ResourceIds.id.thread_image1);
        playIcon = (ImageView) itemView.findViewById(ResourceIds.id.thread_video_play_icon);

        // keep the banner at a 720:520 aspect ratio of the screen width
        ViewGroup.LayoutParams params = banner.getLayoutParams();
        // Multiplying before dividing keeps integer precision: a 1080-pixel width gives 1080 * 520
        // / 720 = 780, and a 720-pixel width gives 520.
        params.height = (adapter.screenWidth * 520 / 720);
        // The height is changed on the banner's layout params object in place, and postInvalidate
        // queues a redraw and may be called from any thread.
        banner.postInvalidate();

        // Field names differ from the ids: duration binds thread_hot_tag, views
        // thread_image_content, comments thread_image_name and likes thread_image_date.
        duration = (TextView) itemView.findViewById(ResourceIds.id.thread_hot_tag);
        views = (TextView) itemView.findViewById(ResourceIds.id.thread_image_content);
        comments = (TextView) itemView.findViewById(ResourceIds.id.thread_image_name);
        likes = (TextView) itemView.findViewById(ResourceIds.id.thread_image_date);
    }
}
