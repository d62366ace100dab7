/*
 * Fields only, with no constructor logic; both views stay null until they are assigned.
 */
package com.letv.bbs.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the title and icon views of one category row.
 */
class ForumCategoryViewHolder {
    ImageView icon;
    TextView title;
}
