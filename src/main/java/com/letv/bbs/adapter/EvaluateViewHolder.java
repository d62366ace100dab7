/*
 * Holds the views every evaluation row shares: avatar, user name, product, purchase time,
 * expandable content and rating bar, each found once in the row view. ImagesViewHolder and
 * SingleImageViewHolder extend it, so onBindViewHolder can fill these fields before it branches on
 * the view type.
 */
package com.letv.bbs.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.widget.CircleImageView;
import com.letv.bbs.widget.ExpandableTextView;

class EvaluateViewHolder extends RecyclerView.ViewHolder {
    CircleImageView avatar;
    TextView username;
    TextView product;
    TextView saleTime;
    ExpandableTextView content;
    RatingBar ratingBar; //评分
    /**
     * The adapter that created this holder.
     */
    final EvaluateAdapter adapter;

    public EvaluateViewHolder(EvaluateAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        avatar = (CircleImageView) itemView.findViewById(R.id.avatar);
        username = (TextView) itemView.findViewById(R.id.username);
        ratingBar = (RatingBar) itemView.findViewById(R.id.ratingBar);
        saleTime = (TextView) itemView.findViewById(R.id.sale_time);
        product = (TextView) itemView.findViewById(R.id.product);
        content = (ExpandableTextView) itemView.findViewById(R.id.content);
    }
}
