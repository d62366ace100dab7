/*
 * Looks up the photo and delete views once, when the holder is created, so that each bind can
 * reuse them instead of searching the layout again.
 */
package com.letv.bbs.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.letv.bbs.R;

/**
 * Holds a preview image and its delete button for DeletableImageAdapter.
 */
public class DeletableImageViewHolder extends RecyclerView.ViewHolder {
    ImageView photo;
    ImageView deleteButton;
    /**
     * The owning adapter, set once in the constructor and never changed.
     */
    final DeletableImageAdapter adapter;

    public DeletableImageViewHolder(DeletableImageAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // Both ids must exist in the item layout, or the fields stay null and binding fails.
        photo = (ImageView) itemView.findViewById(R.id.iv_pic);
        deleteButton = (ImageView) itemView.findViewById(R.id.btn_delete);
    }
}
