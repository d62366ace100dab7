/*
 * Keeps the views of one group-header row, looked up once by id in the constructor, so binding
 * code and listeners can reach them directly. FollowToggleClickListener rewrites tag and author
 * after a join or leave, and BitmapLoadHandler hands image to the adapter once a bitmap arrives.
 */
package com.letv.bbs.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.letv.bbs.ResourceIds;

public class ArticleViewHolder extends RecyclerView.ViewHolder {
    final SameCityAdapter outer;

    public ImageView avatar;
    public ImageView image;
    public TextView title;

    public TextView date;
    /**
     * Despite its name, FollowToggleClickListener writes the group's member count into this view
     * after each join or leave.
     */
    public TextView author;

    /**
     * Receives the joined or not-joined label from FollowToggleClickListener.
     */
    public TextView tag;
    public TextView summary;
    public TextView hint;

    public TextView count;

    public ArticleViewHolder(SameCityAdapter adapter, View view) {
        super(view);
        outer = adapter;
        avatar = (ImageView) view.findViewById(ResourceIds.id.ivGroupIcon);
        image = (ImageView) view.findViewById(ResourceIds.id.imageView1);
        title = (TextView) view.findViewById(ResourceIds.id.textViewGroupTitle);
        date = (TextView) view.findViewById(ResourceIds.id.groupAdded);
        author = (TextView) view.findViewById(ResourceIds.id.groupNum);
        tag = (TextView) view.findViewById(ResourceIds.id.textViewGroupHotSum);
        summary = (TextView) view.findViewById(ResourceIds.id.textViewGroupSummary);
        hint = (TextView) view.findViewById(ResourceIds.id.ivGroupNew);
        count = (TextView) view.findViewById(ResourceIds.id.textViewGroupCount);
    }
}
