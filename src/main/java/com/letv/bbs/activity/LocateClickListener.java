/*
 * Opens FindLePaActivity's city list through openCityList whenever the bound view is clicked.
 */
package com.letv.bbs.activity;

import android.view.View;

class LocateClickListener implements View.OnClickListener {

    final FindLePaActivity activity;

    LocateClickListener(FindLePaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openCityList();
    }
}
