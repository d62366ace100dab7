/*
 * Holds the avatar and name views of one moderator row so they are looked up only once.
 */
package com.letv.bbs.adapter;

import android.widget.TextView;

import com.letv.bbs.widget.CircleImageView;

class ModeratorViewHolder {
    final ModeratorAdapter adapter;
    CircleImageView avatar;
    TextView nameText;

    ModeratorViewHolder(ModeratorAdapter adapter) {
        this.adapter = adapter;
    }
}
