/*
 * Opens FindLePaActivity's filter menu through showFilterMenu whenever the bound view is clicked.
 */
package com.letv.bbs.activity;

import android.view.View;

class SortClickListener implements View.OnClickListener {

    final FindLePaActivity activity;

    SortClickListener(FindLePaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showFilterMenu();
    }
}
