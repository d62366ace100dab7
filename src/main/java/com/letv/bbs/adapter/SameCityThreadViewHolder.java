/*
 * Finds the child views of one same-city thread row once, when the holder is built, so that
 * binding code can set them without searching the view tree again. Each public field is looked up
 * by id in the row view passed in. An id the layout lacks leaves its field null, and a view of
 * another class makes the cast throw during construction. The adapter is stored alongside the
 * views.
 */
package com.letv.bbs.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.letv.bbs.ResourceIds;

/**
 * Holder for a thread row with up to three images.
 */
public class SameCityThreadViewHolder extends RecyclerView.ViewHolder {
    /**
     * The adapter that built this holder, set once in the constructor.
     */
    final SameCityAdapter outer;

    public ImageView avatar;
    public ImageView badge;
    public TextView name;
    public TextView time;
    public TextView content;
    public ImageButton attentionButton;
    public TextView replyCount;

    /**
     * Parent of the three image slots; the slots are looked up from the whole row view, not from
     * this container.
     */
    public LinearLayout imageContainer;
    public ImageView image1;
    public ImageView image2;
    public ImageView image3;

    public TextView likeCount;
    public TextView viewCount;
    public TextView tagText;
    public TextView subtitle;

    public SameCityThreadViewHolder(SameCityAdapter adapter, View view) {
        super(view);
        outer = adapter;

        // Author header: the portrait, badge, name and date line.
        avatar = (ImageView) view.findViewById(ResourceIds.id.author_portrait);
        badge = (ImageView) view.findViewById(ResourceIds.id.author_logo);
        name = (TextView) view.findViewById(ResourceIds.id.author_name);
        time = (TextView) view.findViewById(ResourceIds.id.dateline);

        // The title id fills the content field, and the attention button and reply count follow.
        content = (TextView) view.findViewById(ResourceIds.id.list_eachItem_title);
        attentionButton = (ImageButton) view.findViewById(ResourceIds.id.attention_button);
        replyCount = (TextView) view.findViewById(ResourceIds.id.reply_count);

        // Container with three fixed image slots.
        imageContainer = (LinearLayout) view.findViewById(ResourceIds.id.image_container);
        image1 = (ImageView) view.findViewById(ResourceIds.id.image1);
        image2 = (ImageView) view.findViewById(ResourceIds.id.image2);
        image3 = (ImageView) view.findViewById(ResourceIds.id.image3);

        // These field names do not match their ids. likeCount is bound to title, viewCount to
        // tv_title, tagText to writer and subtitle to time.
        likeCount = (TextView) view.findViewById(ResourceIds.id.title);
        viewCount = (TextView) view.findViewById(ResourceIds.id.tv_title);
        tagText = (TextView) view.findViewById(ResourceIds.id.list_eachItem_writer);
        subtitle = (TextView) view.findViewById(ResourceIds.id.list_eachItem_time);
    }
}
