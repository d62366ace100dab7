/*
 * Caches the summary text view of one UserThreadAdapter row.
 */
package com.letv.bbs.adapter;

import android.widget.TextView;

class SummaryViewHolder {
	TextView summary;
	final UserThreadAdapter adapter;
	SummaryViewHolder(UserThreadAdapter adapter) {
		this.adapter = adapter;
    }
}
