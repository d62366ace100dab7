/*
 * Click listener for plain image pages that asks the adapter's host to close, and does nothing
 * when no listener is set.
 */
package com.letv.bbs.adapter;

import android.view.View;

class PageClickHandler implements View.OnClickListener {
    final DetailsPagesAdapter adapter;
    PageClickHandler(DetailsPagesAdapter adapter) {
        this.adapter = adapter;
    }
    @Override
    public void onClick(View view) {
        if (adapter.listener!=null) {
            adapter.listener.onCloseRequest();
        }
    }
}
