/*
 * Holds the child views of one collection row. They are looked up once by id when the holder is
 * created, so binding can reuse them. A tap anywhere on the row is passed to the listener given by
 * the adapter, together with the row's current adapter position.
 */
package com.letv.bbs.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.net.ViewPositionListener;
import com.letv.bbs.widget.CircleImageView;

class CollectionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    final MyCollectionAdapter myCollectionAdapter;
    CircleImageView avatarView;
    TextView usernameView;
    TextView subjectView;
    ImageView typeIconView;
    TextView timeView;
    TextView commentsView;
    TextView productView;

    /**
     * image1View serves the layout for one or two pictures, and image2View to image4View serve the
     * layout for three or more; the adapter switches between them on each bind.
     */
    ImageView image1View;
    LinearLayout imageRow1;

    ImageView image2View;
    ImageView image3View;
    ImageView image4View;
    LinearLayout imageRow2;

    RelativeLayout rootLayout;

    /**
     * May be null; onClick then ignores the tap.
     */
    private ViewPositionListener listener;

    CollectionViewHolder(MyCollectionAdapter myCollectionAdapter, View view, ViewPositionListener listener) {
        super(view);
        this.myCollectionAdapter = myCollectionAdapter;
        avatarView = (CircleImageView) view.findViewById(R.id.avatar_icon);
        usernameView = (TextView) view.findViewById(R.id.username);
        subjectView = (TextView) view.findViewById(R.id.subject);
        typeIconView = (ImageView) view.findViewById(R.id.type_icon);
        timeView = (TextView) view.findViewById(R.id.time);
        commentsView = (TextView) view.findViewById(R.id.comments);
        productView = (TextView) view.findViewById(R.id.product);

        image1View = (ImageView) view.findViewById(R.id.image_1);

        image2View = (ImageView) view.findViewById(R.id.image_2);
        image3View = (ImageView) view.findViewById(R.id.image_3);
        image4View = (ImageView) view.findViewById(R.id.image_4);

        imageRow1 = (LinearLayout) view.findViewById(R.id.image_row1);
        imageRow2 = (LinearLayout) view.findViewById(R.id.image_row2);

        rootLayout = (RelativeLayout) view.findViewById(R.id.root_layout);
        this.listener = listener;
        // The holder itself is the row's click listener, so a recycled holder keeps passing on
        // taps without being given a new listener.
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // getAdapterPosition is read at tap time rather than stored at bind, so it reflects
            // inserts or removals made since binding; it can be RecyclerView.NO_POSITION (-1)
            // while such a change is pending.
            listener.onItemClick(v, getAdapterPosition());
        }
    }
}
