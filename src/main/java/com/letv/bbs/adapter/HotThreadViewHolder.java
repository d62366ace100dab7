/*
 * Caches one hot-thread row's summary TextView, kept as the row view's tag.
 */
package com.letv.bbs.adapter;

import android.widget.TextView;

class HotThreadViewHolder {

    final HotThreadAdapter adapter;
    TextView summaryView;

    HotThreadViewHolder(HotThreadAdapter adapter) {
        this.adapter = adapter;
    }
}
