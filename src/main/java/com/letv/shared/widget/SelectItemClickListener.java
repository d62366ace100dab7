/*
 * Marks the tapped row as the sheet's single checked position, redraws the list, then passes the
 * tap on to the caller's listener.
 */
package com.letv.shared.widget;

import android.view.View;
import android.widget.AdapterView;

class SelectItemClickListener implements AdapterView.OnItemClickListener {

    final BottomSheet sheet;
    final AdapterView.OnItemClickListener delegate;

    SelectItemClickListener(BottomSheet sheet,
                                AdapterView.OnItemClickListener delegate) {
        this.sheet = sheet;
        this.delegate = delegate;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The state is updated before the delegate runs, so the delegate already sees the new
        // checkedPosition.
        this.sheet.checkedPosition = position;
        this.sheet.itemAdapter.notifyDataSetChanged();
        this.delegate.onItemClick(adapterView, view, position, id);
    }
}
