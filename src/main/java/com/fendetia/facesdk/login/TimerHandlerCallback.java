/*
 * Treats message 0 of the presenter's handler as a one-second countdown on retryCount and shows
 * each new value as a tip.
 */
package com.fendetia.facesdk.login;

import android.os.Handler;
import android.os.Message;

class TimerHandlerCallback implements Handler.Callback {

    final LoginPresenter presenter;

    TimerHandlerCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // Counts down once per second until it reaches zero.
                if (presenter.retryCount > 0) {
                    presenter.retryCount--;
                    presenter.view.showTip(presenter.retryCount);
                    // Reposting only while the count is above zero ends the loop: starting from 3
                    // it shows 2, 1 and 0, then stops.
                    presenter.timerHandler.sendEmptyMessageDelayed(0, 1000);
                    break;
                }
                break;
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }
}
