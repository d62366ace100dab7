/*
 * Registered by startPmPolling on NoticeDataManager; after each task it reads getNewPrompt2 from
 * pmChecker and posts that string to uiHandler under code 1. Failures are ignored.
 */
package com.letv.bbs.home;

import com.letv.bbs.net.ActionListener;
import com.lidroid.xutils.exception.HttpException;

class UnreadCallback implements ActionListener {

    final HomeFragment homeFragment;

    UnreadCallback(HomeFragment fragment) {
        homeFragment = fragment;
    }

    @Override
    public void onTaskFinished() {
        String res = homeFragment.pmChecker.getNewPrompt2();

        homeFragment.uiHandler.obtainMessage(1, res).sendToTarget();
    }

    @Override
    public void onFailure(HttpException error, String msg) {

    }
}
