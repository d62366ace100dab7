package com.letv.bbs.adapter;

import android.widget.TextView;

/**
 * Holds the summary view of one latest-thread row; it is stored as the row view's tag.
 */
class LatestThreadViewHolder2 {
    final LatestThreadAdapter owner;
    TextView summaryView;

    LatestThreadViewHolder2(LatestThreadAdapter owner) {
        this.owner = owner;
    }
}
