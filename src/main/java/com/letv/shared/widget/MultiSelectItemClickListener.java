/*
 * Handles item taps by recording the tapped position. When the sheet does not auto-dismiss, it
 * also toggles the position in pendingItems, creating that list on first use, and then redraws the
 * rows.
 */
package com.letv.shared.widget;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

class MultiSelectItemClickListener implements AdapterView.OnItemClickListener {

    final BottomSheet sheet;

    MultiSelectItemClickListener(BottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view,
                            int position, long id) {
        this.sheet.checkedPosition = position;

        if(!sheet.autoDismiss) {

            if(sheet.pendingItems == null) {
                sheet.pendingItems = new ArrayList<Integer>();
            }

            if (!sheet.pendingItems.contains(position)) {
                sheet.pendingItems.add(position);
            }else {
                // The Integer cast selects remove(Object), which deletes the value; a plain int
                // would remove by index instead.
                sheet.pendingItems.remove((Integer) position);
            }
        }

        this.sheet.itemAdapter.notifyDataSetChanged();
    }
}
