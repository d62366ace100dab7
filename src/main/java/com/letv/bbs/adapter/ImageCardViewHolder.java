/*
 * Caches the views of one image-card item in a RecyclerView driven by GroupLatestAdapter. The
 * constructor looks each view up once and sizes the main image from the screen width.
 */
package com.letv.bbs.adapter;

import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.letv.bbs.R.id;

public class ImageCardViewHolder extends ViewHolder {
    final GroupLatestAdapter adapter;
    TextView countText;
    ImageView coverImage;
    TextView dateText;
    ImageView imageView;
    TextView infoText;
    TextView statusText;
    TextView subtitleText;
    ImageView thumbView;
    TextView titleText;

    public ImageCardViewHolder(GroupLatestAdapter adapter, View contentView) {
        super(contentView);
        this.adapter = adapter;
        // Field names and view ids differ: coverImage reads user_avatar, titleText reads
        // user_name, and subtitleText reads time.
        this.coverImage = (ImageView) contentView.findViewById(id.user_avatar);
        this.titleText = (TextView) contentView.findViewById(id.user_name);
        this.subtitleText = (TextView) contentView.findViewById(id.time);
        this.imageView = (ImageView) contentView.findViewById(id.cover);
        this.thumbView = (ImageView) contentView.findViewById(id.small_thumb);
        // Scales height by 520/720 of the adapter's screenWidth, multiplying before dividing so
        // integer division loses little; for example, a width of 1080 gives 1080*520/720 = 780 px.
        this.imageView.getLayoutParams().height = (adapter.screenWidth * 520) / 720;
        // Schedules a redraw of the image after its layout height is changed.
        this.imageView.postInvalidate();
        this.infoText = (TextView) contentView.findViewById(id.viewcount);
        this.countText = (TextView) contentView.findViewById(id.replycount);
        this.dateText = (TextView) contentView.findViewById(id.update_date);
        this.statusText = (TextView) contentView.findViewById(id.status);
    }
}
