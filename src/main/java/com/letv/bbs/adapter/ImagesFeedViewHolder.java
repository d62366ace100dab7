/*
 * Row holder for feeds that show several images. On top of the shared header it adds up to four
 * thumbnails, their row container, the text content and the like and comment counts.
 */
package com.letv.bbs.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.letv.bbs.ResourceIds;

class ImagesFeedViewHolder extends BaseFeedViewHolder {

    final FeedAdapter feedAdapter;
    TextView commentCount;
    TextView content;
    ImageView imageFour;
    ImageView imageOne;
    LinearLayout imagesRow;
    ImageView imageThree;
    TextView likeCount;
    ImageView imageTwo;

    ImagesFeedViewHolder(FeedAdapter adapter, View convertView) {
        super(adapter, convertView);
        this.feedAdapter = adapter;
        // The first thumbnail uses the generic thumbnail id, which the photo row also reads for
        // its own thumb.
        imageOne = (ImageView) convertView.findViewById(ResourceIds.id.thumbnail);
        imageTwo = (ImageView) convertView.findViewById(ResourceIds.id.thumbnail_two);
        imageThree = (ImageView) convertView.findViewById(ResourceIds.id.thumbnail_three);
        imageFour = (ImageView) convertView.findViewById(ResourceIds.id.thumbnail_four);
        content = (TextView) convertView.findViewById(ResourceIds.id.images_content);
        // The row container is kept separately so that the images can be laid out or hidden as a
        // group.
        imagesRow = (LinearLayout) convertView.findViewById(ResourceIds.id.images_row);
        likeCount = (TextView) convertView.findViewById(ResourceIds.id.like);
        commentCount = (TextView) convertView.findViewById(ResourceIds.id.comment);
    }
}
