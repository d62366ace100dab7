/*
 * Row holder for video feeds. It adds title, time, author, a video container, footer, count and
 * thumbnail to the shared header views.
 */
package com.letv.bbs.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.letv.bbs.ResourceIds;

class VideoFeedViewHolder extends BaseFeedViewHolder {

    final FeedAdapter feedAdapter;
    TextView author;
    TextView count;
    RelativeLayout footer;
    TextView videoTime;
    TextView title;
    ImageView thumb;
    FrameLayout videoContainer;

    VideoFeedViewHolder(FeedAdapter adapter, View convertView) {
        super(adapter, convertView);
        this.feedAdapter = adapter;
        title = (TextView) convertView.findViewById(ResourceIds.id.video_title);
        videoTime = (TextView) convertView.findViewById(ResourceIds.id.video_time);
        author = (TextView) convertView.findViewById(ResourceIds.id.video_author);
        // The container uses video_container, while the photo row looks up a different video id.
        videoContainer = (FrameLayout) convertView.findViewById(ResourceIds.id.video_container);
        footer = (RelativeLayout) convertView.findViewById(ResourceIds.id.footer_layout);
        // As in the photo row, count reads subtitle and thumb reads category_image.
        count = (TextView) convertView.findViewById(ResourceIds.id.subtitle);
        thumb = (ImageView) convertView.findViewById(ResourceIds.id.category_image);
    }
}
