package com.letv.bbs.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.letv.bbs.ResourceIds;

/**
 * 图帖项视图
 *
 */
public class PhotoViewHolder extends RecyclerView.ViewHolder {
    final SameCityAdapter outer;

    ImageView avatar;
    ImageView badge;
    ImageView image;
    TextView name;
    TextView time;
    TextView title;
    TextView likeCount;
    TextView viewCount;

    /**
     * Matches CardViewHolder's ids for avatar, badge, name, title and both counts, but time comes
     * from author_dateline, the image from iv_picture, and its height is left as the layout sets
     * it.
     */
    public PhotoViewHolder(SameCityAdapter adapter, View view) {
        super(view);
        outer = adapter;
        avatar = (ImageView) view.findViewById(ResourceIds.id.author_portrait);
        badge = (ImageView) view.findViewById(ResourceIds.id.author_logo);
        image = (ImageView) view.findViewById(ResourceIds.id.iv_picture);
        name = (TextView) view.findViewById(ResourceIds.id.author_name);
        time = (TextView) view.findViewById(ResourceIds.id.author_dateline);
        title = (TextView) view.findViewById(ResourceIds.id.title);
        likeCount = (TextView) view.findViewById(ResourceIds.id.list_eachItem_writer);
        viewCount = (TextView) view.findViewById(ResourceIds.id.list_eachItem_time);
    }
}
