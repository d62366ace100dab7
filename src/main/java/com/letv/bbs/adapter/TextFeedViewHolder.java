/*
 * Row holder for text-only feeds, adding a title and summary to the shared header views.
 */
package com.letv.bbs.adapter;

import android.view.View;
import android.widget.TextView;

import com.letv.bbs.ResourceIds;

class TextFeedViewHolder extends BaseFeedViewHolder {

    final FeedAdapter feedAdapter;
    TextView summary;
    TextView title;

    public TextFeedViewHolder(FeedAdapter adapter, View convertView) {
        super(adapter, convertView);
        this.feedAdapter = adapter;
        title = (TextView) convertView.findViewById(ResourceIds.id.text_title);
        summary = (TextView) convertView.findViewById(ResourceIds.id.text_summary);
    }
}
