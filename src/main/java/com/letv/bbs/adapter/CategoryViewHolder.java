package com.letv.bbs.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.letv.bbs.ResourceIds;

/**
 * Category row holder. avatar2 maps to category_image, separate from the base avatar.
 */
class CategoryViewHolder extends BaseFeedViewHolder {

    final FeedAdapter adapter2;
    ImageView avatar2;
    TextView category;
    TextView date;
    TextView subtitle;
    TextView title;

    /**
     * findViewById returns null for ids missing from this layout.
     */
    public CategoryViewHolder(FeedAdapter adapter, View convertView) {
        super(adapter, convertView);
        this.adapter2 = adapter;
        title = (TextView) convertView.findViewById(ResourceIds.id.title);
        subtitle = (TextView) convertView.findViewById(ResourceIds.id.subtitle);
        date = (TextView) convertView.findViewById(ResourceIds.id.date);
        category = (TextView) convertView.findViewById(ResourceIds.id.category);
        avatar2 = (ImageView) convertView.findViewById(ResourceIds.id.category_image);
    }
}
