/*
 * Holder for evaluation rows with three or more images. It adds three image views and a "more"
 * overlay to the shared row fields.
 */
package com.letv.bbs.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.letv.bbs.R;

class ImagesViewHolder extends EvaluateViewHolder {
    ImageView image1;
    ImageView image2;
    ImageView image3;
    LinearLayout moreContainer;
    TextView moreCount;
    final EvaluateAdapter owner;

    ImagesViewHolder(EvaluateAdapter owner, View itemView) {
        super(owner, itemView);
        this.owner = owner;
        image1 = (ImageView) itemView.findViewById(R.id.image1);
        image2 = (ImageView) itemView.findViewById(R.id.image2);
        image3 = (ImageView) itemView.findViewById(R.id.image3);
        moreContainer = (LinearLayout) itemView.findViewById(R.id.more_container);
        // moreCount is looked up inside moreContainer, so the container must exist in this layout.
        moreCount = (TextView) moreContainer.findViewById(R.id.more_count);
    }
}
