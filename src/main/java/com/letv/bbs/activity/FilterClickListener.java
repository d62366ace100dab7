/*
 * Opens the FindLePaActivity sort menu through showSortMenu whenever the bound view is clicked.
 */
package com.letv.bbs.activity;

import android.view.View;

class FilterClickListener implements View.OnClickListener {

    final FindLePaActivity activity;

    FilterClickListener(FindLePaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showSortMenu();
    }
}
