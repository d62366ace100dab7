/*
 * Caches the author, image, title, content and count views of one card row, looked up by id once.
 * It also sizes the main image from the adapter's screenWidth, so that width must be set before
 * any holder is created.
 */
package com.letv.bbs.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.letv.bbs.ResourceIds;

/**
 * 卡片项视图
 *
 */
public class CardViewHolder extends RecyclerView.ViewHolder {
    final SameCityAdapter outer;

    ImageView avatar;
    ImageView badge;
    TextView name;
    TextView time;
    ImageView image;
    ImageView image2;
    TextView title;
    TextView content;
    TextView likeCount;
    TextView viewCount;

    public CardViewHolder(SameCityAdapter adapter, View view) {
        super(view);
        outer = adapter;
        avatar = (ImageView) view.findViewById(ResourceIds.id.author_portrait);
        badge = (ImageView) view.findViewById(ResourceIds.id.author_logo);
        name = (TextView) view.findViewById(ResourceIds.id.author_name);
        time = (TextView) view.findViewById(ResourceIds.id.dateline);
        image = (ImageView) view.findViewById(ResourceIds.id.image1);
        image2 = (ImageView) view.findViewById(ResourceIds.id.iv_message);
        //固定card图显示比例
        image.getLayoutParams().height = (520 * outer.screenWidth) / 720;
        image.postInvalidate();
        title = (TextView) view.findViewById(ResourceIds.id.title);
        content = (TextView) view.findViewById(ResourceIds.id.tv_title);
        likeCount = (TextView) view.findViewById(ResourceIds.id.list_eachItem_writer);
        viewCount = (TextView) view.findViewById(ResourceIds.id.list_eachItem_time);
   }
}
