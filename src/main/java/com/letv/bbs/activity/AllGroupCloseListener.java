/*
 * Click handler that closes the owning AllGroupActivity by calling finish on it, whichever view
 * was clicked.
 */
package com.letv.bbs.activity;

import android.view.View;

class AllGroupCloseListener implements View.OnClickListener {
    final AllGroupActivity activity;

    AllGroupCloseListener(AllGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
