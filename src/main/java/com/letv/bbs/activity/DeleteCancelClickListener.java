/*
 * Cancel button of the delete confirmation: it only dismisses the shared morePopup, reached
 * through the originating DeleteClickListener.
 */
package com.letv.bbs.activity;

import android.view.View;

class DeleteCancelClickListener implements View.OnClickListener {
    final DeleteClickListener listener;
    
    DeleteCancelClickListener(DeleteClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.adapter.activity.morePopup.dismiss();
    }
}
