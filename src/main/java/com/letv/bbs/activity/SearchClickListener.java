/*
 * Starts a new data load in FindLePaActivity through loadData whenever the bound view is clicked.
 */
package com.letv.bbs.activity;

import android.view.View;

class SearchClickListener implements View.OnClickListener {
    final FindLePaActivity activity;

    SearchClickListener(FindLePaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.loadData();
    }
}
