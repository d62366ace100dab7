/*
 * Holds the icon, join button and text views of one recommended-group row so they are looked up
 * only once.
 */
package com.letv.bbs.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class RecommendGroupViewHolder {
    final RecommendGroupAdapter adapter;
    ImageView icon;
    ImageView joinButton;
    TextView nameText;
    TextView descriptionText;
    TextView threadCountText;

    RecommendGroupViewHolder(RecommendGroupAdapter adapter) {
        this.adapter = adapter;
    }
}
