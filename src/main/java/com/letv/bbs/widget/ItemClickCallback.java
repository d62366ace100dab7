/*
 * Callback contract that UPMarqueeView holds as its itemClickListener and that
 * ItemViewClickListener invokes.
 */
package com.letv.bbs.widget;

import android.view.View;

/**
 * Called when one of the views shown by a marquee is tapped, with its index among them.
 */
public interface ItemClickCallback {
    void onItemClick(int position, View view);
}
