/*
 * Holds the views of one recommended-topic row, looked up once when the holder is created so that
 * binding and TopicTagToggleListener can reuse them.
 */
package com.letv.bbs.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.letv.bbs.ResourceIds;

class TopicViewHolder extends RecyclerView.ViewHolder {
    ImageView icon;
    /**
     * Shows the checked state through setSelected, following the tag's isClick flag.
     */
    ImageView check;
    TextView name;
    TextView discussions;
    TextView subscriptions;
    /**
     * Receives the toggle click; the whole item view gets a separate click listener from the
     * adapter.
     */
    RelativeLayout container;
    final RecommendTopicAdapter adapter;
    public TopicViewHolder(RecommendTopicAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        icon = (ImageView) view.findViewById(ResourceIds.id.topic_recommendation_iv_icon);
        check = (ImageView) view.findViewById(ResourceIds.id.topic_recommendation_iv_check);
        name = (TextView) view.findViewById(ResourceIds.id.topic_recommendation_tv_name);
        discussions = (TextView) view.findViewById(ResourceIds.id.topic_recommendation_tv_discussions);
        subscriptions = (TextView) view.findViewById(ResourceIds.id.topic_recommendation_tv_subscriptions);
        container = (RelativeLayout) view.findViewById(ResourceIds.id.topic_recommendation_container);
    }
}
