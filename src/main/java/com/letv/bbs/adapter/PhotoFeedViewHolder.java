/*
 * Row holder for photo feeds. It adds title, thumbnail, time, author, summary, a video container,
 * a footer, a count and a mark image to the shared header.
 */
package com.letv.bbs.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.letv.bbs.ResourceIds;

class PhotoFeedViewHolder extends BaseFeedViewHolder {

    final FeedAdapter feedAdapter;
    TextView author;
    TextView count;
    FrameLayout videoContainer;
    RelativeLayout footer;
    ImageView mark;
    TextView summary;
    TextView photoTime;
    TextView title;
    ImageView thumb;

    public PhotoFeedViewHolder(FeedAdapter adapter, View convertView) {
        super(adapter, convertView);
        this.feedAdapter = adapter;
        title = (TextView) convertView.findViewById(ResourceIds.id.photo_title);
        thumb = (ImageView) convertView.findViewById(ResourceIds.id.thumbnail);
        photoTime = (TextView) convertView.findViewById(ResourceIds.id.photo_time);
        author = (TextView) convertView.findViewById(ResourceIds.id.photo_author);
        summary = (TextView) convertView.findViewById(ResourceIds.id.summary);
        videoContainer = (FrameLayout) convertView.findViewById(ResourceIds.id.video);
        footer = (RelativeLayout) convertView.findViewById(ResourceIds.id.footer_layout);
        // The count text is read from the generic subtitle id.
        count = (TextView) convertView.findViewById(ResourceIds.id.subtitle);
        // The mark image is read from the category_image id, which the category row also uses.
        mark = (ImageView) convertView.findViewById(ResourceIds.id.category_image);
    }
}
