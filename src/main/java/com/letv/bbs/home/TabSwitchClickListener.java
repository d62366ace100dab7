/*
 * Calls the home activity's switchTab with the arguments 2 and 2 when the view is clicked.
 */
package com.letv.bbs.home;

import android.view.View;

class TabSwitchClickListener implements View.OnClickListener {
    final HomeTopFragment owner;

    TabSwitchClickListener(HomeTopFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.homeActivity.switchTab(2, 2);
    }
}
