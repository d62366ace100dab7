/*
 * Click handler that only turns on edit mode in the owning EntranceAdapter, without refreshing any
 * row.
 */
package com.letv.bbs.adapter;

import android.view.View;

class EntranceClickListener implements View.OnClickListener {
    final EntranceAdapter owner;

    EntranceClickListener(EntranceAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.setEditMode(true);
    }
}
