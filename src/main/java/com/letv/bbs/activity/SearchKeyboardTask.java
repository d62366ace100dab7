/*
 * Timer task that brings up the soft keyboard for the search box; it keeps no state beyond the
 * activity.
 */
package com.letv.bbs.activity;

import com.letv.bbs.utils.DensityUtils;

import java.util.TimerTask;

class SearchKeyboardTask extends TimerTask {
    final SearchActivity activity;

    SearchKeyboardTask(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        DensityUtils.showKeyboard(this.activity.searchEdit);
    }
}
