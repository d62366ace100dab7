package com.letv.bbs.adapter;

import android.widget.TextView;

/**
 * Holds the name view for one row of the city list.
 */
class CommentViewHolder2 {
    final CityListAdapter adapter;
    TextView nameView;

    CommentViewHolder2(CityListAdapter adapter) {
        this.adapter = adapter;
    }
}
