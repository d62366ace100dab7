/*
 * Holds a search row's title and date views; SearchResultAdapter stores it as the row's tag.
 */
package com.letv.bbs.adapter;

import android.widget.TextView;

class SearchResultViewHolder {
    TextView title;
    TextView dateline;
}
