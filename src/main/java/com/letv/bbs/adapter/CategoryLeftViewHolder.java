/*
 * Holds the name text and container views of one category row so they are looked up only once.
 */
package com.letv.bbs.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

class CategoryLeftViewHolder {
    final CategoryLeftAdapter adapter;
    LinearLayout container;
    TextView nameText;

    CategoryLeftViewHolder(CategoryLeftAdapter adapter) {
        this.adapter = adapter;
    }
}
