/*
 * Caps the sheet container's height at sheet.selectedIndex pixels whenever a layout pass measures
 * it taller; a value of -1 turns the cap off.
 */
package com.letv.shared.widget;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

class MaxHeightLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final BottomSheet sheet;

    MaxHeightLayoutListener(BottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onGlobalLayout() {
        if (sheet.selectedIndex != -1) {
            int viewHeight = sheet.container.getMeasuredHeight();
            ViewGroup.LayoutParams params = sheet.container.getLayoutParams();
            // The listener stays registered, so the cap is checked again on every later layout
            // pass.
            if (viewHeight > sheet.selectedIndex) {
                params.height = sheet.selectedIndex;
                sheet.container.setLayoutParams(params);
            }
        }
    }
}
