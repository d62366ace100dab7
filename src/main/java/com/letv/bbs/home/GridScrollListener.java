/*
 * Listens to grid scrolling to manage the timestamp label. It hides the label when scrolling stops
 * or flings, and while the label is visible it looks up the image just after the first visible
 * cell.
 */
package com.letv.bbs.home;

import android.view.View;
import android.widget.AbsListView;

import com.letv.bbs.NamedCategory;

/**
 * grid的滚动监听
 */
class GridScrollListener implements AbsListView.OnScrollListener {
    final MultiImageSelectorFragment fragment;

    GridScrollListener(MultiImageSelectorFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // SCROLL_STATE_TOUCH_SCROLL matches neither branch and leaves the label's visibility
        // unchanged.
        if (scrollState == SCROLL_STATE_IDLE) {
            fragment.timeText.setVisibility(View.GONE);
        } else if (scrollState == SCROLL_STATE_FLING) {
            fragment.timeText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        if (fragment.timeText.getVisibility() == View.VISIBLE) {
            // The index after the first visible cell is clamped to the last item, e.g. with 20
            // items and first visible 19 it reads item 19, not 20.
            int firstImage = firstVisibleItem + 1;
            if (firstImage == view.getAdapter().getCount()) {
                firstImage = view.getAdapter().getCount() - 1;
            }
            NamedCategory image = (NamedCategory) view.getAdapter().getItem(firstImage);
            if (image != null) {
            }
        }
    }
};
