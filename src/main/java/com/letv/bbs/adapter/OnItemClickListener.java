package com.letv.bbs.adapter;

import android.view.View;

/**
 * Callback for a click on an item view, given that view and the item's adapter position.
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
