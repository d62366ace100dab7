/*
 * Caches a grid cell's image and delete button for GridImageAdapter.
 */
package com.letv.bbs.adapter;

import android.widget.ImageView;

class GridViewHolder {
    ImageView image;

    ImageView deleteButton;
}
