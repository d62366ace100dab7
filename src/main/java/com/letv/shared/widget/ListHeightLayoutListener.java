/*
 * Sizes the sheet's list once, after the first layout, so it shows a fixed multiple of one row's
 * height.
 */
package com.letv.shared.widget;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

class ListHeightLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{

    final BottomSheet sheet;

    ListHeightLayoutListener(BottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onGlobalLayout() {
        // The listener removes itself first so it runs only once; the setLayoutParams call below
        // requests another layout that would otherwise trigger it again.
        this.sheet.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (this.sheet.scrollable) {
            // Measures row 0 with no constraints, so the adapter needs at least one row. A
            // 48-pixel row with spacingMultiplier 4.5 gives a 216-pixel list.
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
