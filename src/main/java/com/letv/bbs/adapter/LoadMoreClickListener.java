/*
 * Forwards a click to the adapter callback's loadMore and keeps no state of its own.
 */
package com.letv.bbs.adapter;

import android.view.View;

class LoadMoreClickListener implements View.OnClickListener {
    final SameCityAdapter outer;

    LoadMoreClickListener(SameCityAdapter adapter) {
        outer = adapter;
    }

    @Override
    public void onClick(View view) {
        outer.callback.loadMore();
    }
}
