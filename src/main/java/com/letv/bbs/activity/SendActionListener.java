/*
 * Click handler that asks SendActivity for storage permission through requestStoragePermission; it
 * keeps no state.
 */
package com.letv.bbs.activity;

import android.view.View;

class SendActionListener implements View.OnClickListener {
    final SendActivity activity;

    SendActionListener(SendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.requestStoragePermission();
    }
}
