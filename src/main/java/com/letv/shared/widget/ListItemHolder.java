/*
 * Caches the views of one non-header row and is stored as the row's tag, so recycled rows skip
 * findViewById. logoView and lineView are filled only for the logo layout.
 */
package com.letv.shared.widget;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ListItemHolder {

    final SheetListAdapter adapter;

    ListItemHolder(SheetListAdapter adapter) {
        this.adapter = adapter;
    }

    TextView titleView;
    ImageView logoView;
    ImageView lineView;
    TextView tailView;
    LeCheckBox checkBox;
    LeCheckBox arrowCheckBox;

    LinearLayout rowLayout;
}
