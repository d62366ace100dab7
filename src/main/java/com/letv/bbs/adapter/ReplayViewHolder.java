/*
 * Caches the picture and delete-icon views of one replay grid cell, kept as the row view's tag.
 */
package com.letv.bbs.adapter;

import android.widget.ImageView;

class ReplayViewHolder {
    final ReplayViewAdapter owner;
    ImageView imageView;
    ImageView deleteView;

    ReplayViewHolder(ReplayViewAdapter owner) {
        this.owner = owner;
    }
}
