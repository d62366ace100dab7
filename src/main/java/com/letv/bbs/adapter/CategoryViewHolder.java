/*
 * Extends the shared feed header with the views of a category row: title, subtitle, date and
 * category label, all found in the item view the base constructor searched.
 */
package com.letv.bbs.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.letv.bbs.ResourceIds;

/**
 * Category row holder. categoryImage maps to category_image, separate from the base avatar.
 */
class CategoryViewHolder extends BaseFeedViewHolder {

    /**
     * Holds the same FeedAdapter as the inherited adapter field, since both are set from the
     * constructor argument.
     */
    final FeedAdapter feedAdapter;
    ImageView categoryImage;
    TextView category;
    TextView date;
    TextView subtitle;
    TextView title;

    public CategoryViewHolder(FeedAdapter adapter, View convertView) {
        super(adapter, convertView);
        this.feedAdapter = adapter;
        title = (TextView) convertView.findViewById(ResourceIds.id.title);
        subtitle = (TextView) convertView.findViewById(ResourceIds.id.subtitle);
        date = (TextView) convertView.findViewById(ResourceIds.id.date);
        category = (TextView) convertView.findViewById(ResourceIds.id.category);
        categoryImage = (ImageView) convertView.findViewById(ResourceIds.id.category_image);
    }
}
