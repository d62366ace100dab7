/*
 * Caches a grid cell's ImageView so AvatarGridAdapter can reuse it.
 */
package com.letv.bbs.adapter;

import android.widget.ImageView;

class AvatarViewHolder {
    ImageView image;
}
