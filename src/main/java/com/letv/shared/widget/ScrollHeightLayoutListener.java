/*
 * After the first layout, fixes the list height at a multiple of one measured row, and only when
 * the sheet is scrollable.
 */
package com.letv.shared.widget;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

class ScrollHeightLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{

    final BottomSheet sheet;

    ScrollHeightLayoutListener(BottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onGlobalLayout() {
        // The listener unregisters itself before changing layout params; otherwise the relayout
        // that setLayoutParams requests would call it again.
        this.sheet.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (this.sheet.scrollable) {
            // Needs at least one adapter row to measure. For example, a 40-pixel row with
            // spacingMultiplier 3.5 gives a 140-pixel list height.
            View view = this.sheet.listView.getAdapter().getView(0, null,
                    this.sheet.listView);

            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            float itemHeight = view.getMeasuredHeight();
            ViewGroup.LayoutParams params = this.sheet.listView.getLayoutParams();

            params.height = ((int) (itemHeight * this.sheet.spacingMultiplier));
            this.sheet.listView.setLayoutParams(params);
        }
    }
}
