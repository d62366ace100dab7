/*
 * Closes the FindLePaActivity whenever the bound view is clicked.
 */
package com.letv.bbs.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

    final FindLePaActivity activity;

    FinishClickListener(FindLePaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
