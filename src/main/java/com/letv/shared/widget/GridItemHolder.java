/*
 * Caches one grid cell's views as its tag, so BottomSheetGridAdapter can rebind a recycled cell
 * without looking them up again.
 */
package com.letv.shared.widget;

import android.widget.ImageView;
import android.widget.TextView;

class GridItemHolder
{
    ImageView icon;
    final BottomSheetGridAdapter adapter;
    TextView title;
    TextView subtitle;

    GridItemHolder(BottomSheetGridAdapter adapter){
        this.adapter = adapter;
    }
}
