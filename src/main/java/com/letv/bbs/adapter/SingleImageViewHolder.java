/*
 * Holder for evaluation rows with fewer than three images. It adds one image view to the shared
 * row fields.
 */
package com.letv.bbs.adapter;

import android.view.View;
import android.widget.ImageView;

import com.letv.bbs.R;

class SingleImageViewHolder extends EvaluateViewHolder {
    ImageView image;
    final EvaluateAdapter owner;

    SingleImageViewHolder(EvaluateAdapter owner, View itemView) {
        super(owner, itemView);
        this.owner = owner;
        image = (ImageView) itemView.findViewById(R.id.image);
    }
}
