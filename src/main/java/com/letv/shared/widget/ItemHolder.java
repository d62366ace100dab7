/*
 * Groups the icon, LeCheckBox, title and subtitle views of one item together with its owning
 * SheetListAdapter.
 */
package com.letv.shared.widget;

import android.widget.ImageView;
import android.widget.TextView;

class ItemHolder
{
    ImageView icon;
    final SheetListAdapter parent;
    LeCheckBox checkBox;
    TextView title;
    TextView subtitle;

    ItemHolder(SheetListAdapter sheetListAdapter) {
        this.parent = sheetListAdapter;
    }
}
