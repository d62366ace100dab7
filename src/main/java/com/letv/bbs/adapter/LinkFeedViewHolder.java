/*
 * Row holder for link feeds. It adds a title, subtitle, thumbnail, date and author to the shared
 * header views.
 */
package com.letv.bbs.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.letv.bbs.ResourceIds;

class LinkFeedViewHolder extends BaseFeedViewHolder {
    final FeedAdapter feedAdapter;
    TextView author;
    TextView date;
    TextView subtitle;
    ImageView thumb;
    TextView title;

    LinkFeedViewHolder(FeedAdapter adapter, View itemView) {
        super(adapter, itemView);
        this.feedAdapter = adapter;

        title = (TextView) itemView.findViewById(ResourceIds.id.title);
        // Subtitle and date use link-specific ids, while title shares the generic title id.
        subtitle = (TextView) itemView.findViewById(ResourceIds.id.link_subtitle);
        thumb = (ImageView) itemView.findViewById(ResourceIds.id.thumb);
        date = (TextView) itemView.findViewById(ResourceIds.id.link_date);
        author = (TextView) itemView.findViewById(ResourceIds.id.author);
    }
}
