/*
 * Routes each handled message to HomeFragment.dispatchMessage; playFlipAnimation installs one as
 * uiHandler when uiHandler is null.
 */
package com.letv.bbs.home;

import android.os.Handler;
import android.os.Message;

class DelayHandler extends Handler {

    final HomeFragment homeFragment;

    DelayHandler(HomeFragment fragment) {
        homeFragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        homeFragment.dispatchMessage(msg);
    }
}
