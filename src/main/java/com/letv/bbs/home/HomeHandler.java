/*
 * Default uiHandler, bound to the looper of the thread that constructs the fragment; it forwards
 * every message to dispatchMessage.
 */
package com.letv.bbs.home;

import android.os.Handler;
import android.os.Message;

class HomeHandler extends Handler {

    final HomeFragment homeFragment;

    HomeHandler(HomeFragment fragment) {
        homeFragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        homeFragment.dispatchMessage(msg);
    }
}
