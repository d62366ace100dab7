/*
 * Click handler for the failed state that UserImagesCallback.onFailure sets up; a tap runs the
 * picture list fragment's loadData again.
 */
package com.letv.bbs.home;

import android.view.View;

class FailureRetryClickListener implements View.OnClickListener {
    final UserImagesCallback callback;

    FailureRetryClickListener(UserImagesCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.fragment.loadData();
    }
}
