/*
 * Holds the views of one recommended-user row, looked up once by id: avatar, selection icon, name,
 * signature, and the container that takes selection taps. RecommendUserAdapter fills them in
 * bindItemView, and RecommendFollowClickListener flips selectedIcon directly when a row is
 * toggled.
 */
package com.letv.bbs.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.letv.bbs.R;

class RecommendViewHolder extends RecyclerView.ViewHolder {
    final RecommendUserAdapter topicRecommendationAdapter;
    ImageView avatarView;
    ImageView selectedIcon;
    TextView usernameView;
    TextView signView;
    RelativeLayout container;

    public RecommendViewHolder(RecommendUserAdapter topicRecommendationAdapter, View itemView) {
        super(itemView);
        this.topicRecommendationAdapter=topicRecommendationAdapter;
        avatarView = (ImageView) itemView.findViewById(R.id.ic_avatar);
        selectedIcon = (ImageView) itemView.findViewById(R.id.ic_select);
        usernameView = (TextView) itemView.findViewById(R.id.tv_username);
        signView = (TextView) itemView.findViewById(R.id.tv_sign);
        container = (RelativeLayout) itemView.findViewById(R.id.select_container);
    }
}
