/*
 * Tap listener for PhotoView pages that ignores the tap coordinates and asks the adapter's host to
 * close when a listener is set.
 */
package com.letv.bbs.adapter;

import android.view.View;

import com.letv.bbs.widget.OnViewTapListener;

class PhotoViewTapHandler implements OnViewTapListener {
    final DetailsPagesAdapter adapter;
    PhotoViewTapHandler(DetailsPagesAdapter adapter) {
        this.adapter = adapter;
    }
    @Override
    public void onViewTap(View view, float x, float y) {
        if (adapter.listener != null) {
            adapter.listener.onCloseRequest();
        }
    }
}
