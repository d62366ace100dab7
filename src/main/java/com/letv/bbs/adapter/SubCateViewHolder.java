/*
 * Holds one GroupQuitAdapter row's views; followButton's state is set by SubCateInfoCallback and
 * FollowToggleCallback.
 */
package com.letv.bbs.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class SubCateViewHolder {
    final GroupQuitAdapter owner;
    SubCateViewHolder(GroupQuitAdapter owner){
        this.owner=owner;
    }
	ImageView icon;
	TextView nameView;
	TextView countView;

	ImageView followButton;
	
}
