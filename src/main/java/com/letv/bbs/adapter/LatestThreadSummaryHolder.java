/*
 * Keeps the summary TextView of a latest-thread row together with the adapter that was passed in;
 * the view is set after construction.
 */
package com.letv.bbs.adapter;

import android.widget.TextView;

/**
 * Holds the summary view of one latest-thread row; it is stored as the row view's tag.
 */
class LatestThreadSummaryHolder {
    final LatestThreadAdapter owner;
    TextView summaryView;

    LatestThreadSummaryHolder(LatestThreadAdapter owner) {
        this.owner = owner;
    }
}
