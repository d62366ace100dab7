/*
 * Handles a tap on an image row's delete button. It drops the path at the stored position, reports
 * that position, then redraws every row.
 */
package com.letv.bbs.adapter;

import android.view.View;

import com.letv.bbs.utils.LemeLog;

class DeletableImageClickListener implements View.OnClickListener {
    final DeletableImageAdapter adapter;
    final int position;

    DeletableImageClickListener(DeletableImageAdapter adapter, int position) {

        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        LemeLog.d("position:" + position);

        adapter.paths.remove(position);
        adapter.deleteListener.onItemDelete(position);
        // A full refresh rebinds every row, so each delete button gets a new listener with its
        // shifted position.
        adapter.notifyDataSetChanged();
    }
}
