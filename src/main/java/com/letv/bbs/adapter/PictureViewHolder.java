/*
 * Holds the thumbnail and count badge of one picture cell. A click anywhere on the cell becomes an
 * OnItemClickListener call with the holder's current adapter position.
 */
package com.letv.bbs.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.letv.bbs.R;

class PictureViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    final OfficialAccountPictureAdapter owner;
    ImageView imageView;
    TextView countView;
    private OnItemClickListener listener;

    PictureViewHolder(OfficialAccountPictureAdapter owner, View view, OnItemClickListener listener) {
        super(view);
        this.owner = owner;
        this.imageView = (ImageView) view.findViewById(R.id.item_user_iv);
        this.countView = (TextView) view.findViewById(R.id.item_user_tips_tv);

        this.listener = listener;
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            // getAdapterPosition accounts for inserts since binding, and is
            // RecyclerView.NO_POSITION (-1) while the holder has no valid position.
            listener.onItemClick(view, getAdapterPosition());
        }
    }
}
