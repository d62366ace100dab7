/*
 * Closes the address page when the view it is set on is clicked.
 */
package com.letv.bbs.activity;

import android.view.View;

class LepaAddressBackListener implements View.OnClickListener {
    final LepaAddressActivity activity;
    LepaAddressBackListener(LepaAddressActivity activity) { this.activity = activity; }
    @Override public void onClick(View v) { activity.finish(); }
}
