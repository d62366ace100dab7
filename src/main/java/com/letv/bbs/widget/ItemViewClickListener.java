/*
 * Ties a fixed index and the marquee's view list to a click handler. The marquee's
 * itemClickListener is read at click time, so a callback set after this listener was built is
 * still used.
 */
package com.letv.bbs.widget;

import android.view.View;

import java.util.List;

/**
 * Tap on one of the views of an UPMarqueeView, passed to its ItemClickCallback with the index.
 */
class ItemViewClickListener implements View.OnClickListener {
    final UPMarqueeView marquee;
    final int position;
    final List<View> views;

    ItemViewClickListener(UPMarqueeView marquee, int position, List<View> views) {
        this.marquee = marquee;
        this.position = position;
        this.views = views;
    }

    @Override
    public void onClick(View v) {
        if (marquee.itemClickListener != null) {
            // The view passed on is the one stored at that index in the list, not the clicked view
            // v. The index must be valid for the list.
            marquee.itemClickListener.onItemClick(position, views.get(position));
        }
    }
}
