/*
 * Forwards a click to the adapter callback's refresh and keeps no state of its own.
 */
package com.letv.bbs.adapter;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final SameCityAdapter outer;

    RefreshClickListener(SameCityAdapter adapter) {
        outer = adapter;
    }

    @Override
    public void onClick(View view) {
        outer.callback.refresh();
    }
}
