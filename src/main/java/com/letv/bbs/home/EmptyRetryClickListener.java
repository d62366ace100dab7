/*
 * Click handler for the empty state that UserImagesCallback sets up; a tap makes the picture list
 * fragment call loadData again.
 */
package com.letv.bbs.home;

import android.view.View;

class EmptyRetryClickListener implements View.OnClickListener {
    final UserImagesCallback callback;

    EmptyRetryClickListener(UserImagesCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.fragment.loadData();
    }
}
