/*
 * Recomputes the grid cell width and the folder popup's height after a configuration change, in
 * one layout pass, then unregisters itself. The column math matches GridSizeLayoutListener, but
 * this listener does not update the stored gridWidth and gridHeight.
 */
package com.letv.bbs.home;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.ViewTreeObserver;

import com.letv.bbs.R;

class PopupSizeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final MultiImageSelectorFragment fragment;

    PopupSizeLayoutListener(MultiImageSelectorFragment fragment) {

        this.fragment = fragment;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onGlobalLayout() {
        final int height = fragment.gridView.getHeight();
        int desireSize = fragment.getResources().getDimensionPixelOffset(R.dimen.image_size);
        // Example: a width of 1080 and an image_size of 350 give 3 columns; the count is used as a
        // divisor below, so the grid must be at least image_size wide.
        final int numCount = fragment.gridView.getWidth() / desireSize;

        final int columnSpace = fragment.getResources().getDimensionPixelOffset(R.dimen.space_size);
        final int columnWidth = (fragment.gridView.getWidth() - columnSpace * (numCount - 1)) / numCount;

        fragment.imageAdapter.setImageSize(columnWidth);
        if (null != fragment.folderPopup) {
            // Uses the same 5/8 proportion as showFolderPopup, e.g. a 1600px grid gives a 1000px
            // popup.
            fragment.folderPopup.setHeight(height * 5 / 8);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            fragment.gridView.getViewTreeObserver().removeOnGlobalLayoutListener(
                    this);
        } else {
            fragment.gridView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
    }
};
