package com.letv.bbs.net;

import android.view.View;

/**
 * Told which list row was clicked.
 */
public interface ViewPositionListener {

    void onItemClick(View view, int position);
}
