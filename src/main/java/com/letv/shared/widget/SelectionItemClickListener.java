/*
 * Handles taps on header rows. A single label means single choice through checkedPosition, while
 * more labels mean each row toggles its own entry in checkedPositions. The caller's listener runs
 * after the list redraw is requested.
 */
package com.letv.shared.widget;

import android.view.View;
import android.widget.AdapterView;

class SelectionItemClickListener implements AdapterView.OnItemClickListener {

    final BottomSheet sheet;
    final String[] labels;
    final AdapterView.OnItemClickListener delegate;

    SelectionItemClickListener(BottomSheet sheet, String[] labels,
                                AdapterView.OnItemClickListener delegate) {
        this.sheet = sheet;
        this.labels = labels;
        this.delegate = delegate;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (this.labels.length == 1) {
            this.sheet.checkedPosition = position;
            this.sheet.itemAdapter.notifyDataSetChanged();
        } else {
            if ((this.sheet.checkedPositions != null)
                    && (!this.sheet.checkedPositions.isEmpty())) {
                int status = this.sheet.checkedPositions
                        .get(position).intValue();
                // Entries hold 0 or 1, so 1 - status flips them; a checked 1 becomes 0. A null or
                // empty list skips the toggle, but the list is still redrawn.
                this.sheet.checkedPositions.set(position, 1 - status);
            }
            this.sheet.itemAdapter.notifyDataSetChanged();
        }

        this.delegate.onItemClick(adapterView, view, position, id);
    }
}
