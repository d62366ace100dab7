/*
 * Handler for the delete dialog's cancel button; it reaches the dialog through the delete
 * listener's adapter.
 */
package com.letv.bbs.adapter;

import android.view.View;

/**
 * Closes the delete dialog without deleting.
 */
class CancelDeleteClickListener implements View.OnClickListener {
    final DeleteClickListener moreClickListener;

    CancelDeleteClickListener(DeleteClickListener moreClickListener) {
        this.moreClickListener = moreClickListener;
    }

    @Override
    public void onClick(View v) {
        this.moreClickListener.adapter.commentDialog.dismiss();
    }
}
