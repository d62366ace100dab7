/*
 * Sizes grid cells once the grid has been laid out. It fits as many columns of the image_size
 * dimension as the width allows and shares out what is left after the space_size gaps. It also
 * records the grid's width and height on the fragment, which FolderPopupClickListener later uses
 * to size the folder popup. It unregisters itself after the first pass with a positive width.
 */
package com.letv.bbs.home;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.ViewTreeObserver;

import com.letv.bbs.R;
import com.letv.bbs.utils.LemeLog;

/**
 * 根据grid的尺寸计算图片列宽
 */
class GridSizeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {


    final MultiImageSelectorFragment fragment;

    GridSizeLayoutListener(MultiImageSelectorFragment fragment) {
        this.fragment = fragment;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onGlobalLayout() {
        final int width = fragment.gridView.getWidth();
        final int height = fragment.gridView.getHeight();
        // These are stored before the width check, so a pass with zero width still records 0 for
        // both.
        fragment.gridWidth = width;
        fragment.gridHeight = height;
        LemeLog.printD("TAG", "======\u5f97\u5230\u7684\u9ad8\u5ea6=========" + width);
        int desireSize = fragment.getResources().getDimensionPixelOffset(R.dimen.image_size);
        // At least one column is used, because numCount is the divisor below.
        // Example: width 1080, image_size 350, space 10 gives 3 columns of (1080 - 20) / 3 =
        // 353px.
        if (width <= 0) {
            // Returning here keeps the listener registered, so the next layout pass tries again.
            return;
        }
        int numCount = Math.max(1, width / desireSize);
        int columnSpace = fragment.getResources().getDimensionPixelOffset(R.dimen.space_size);
        int columnWidth = (width - columnSpace * (numCount - 1)) / numCount;
        LemeLog.printD("TAG", "======columnWidth\u5230\u7684\u9ad8\u5ea6=========" + columnWidth);
        fragment.imageAdapter.setImageSize(columnWidth);
        // The removal method was renamed in API 16, so older devices need the deprecated name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            fragment.gridView.getViewTreeObserver().removeOnGlobalLayoutListener(
                    this);
        } else {
            fragment.gridView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
    }
};
