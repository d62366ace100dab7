/*
 * Runnable that waits two seconds and then logs the push app state read from the owning PushUtils'
 * pushManager; a failure at either step is only logged.
 */
package com.letv.bbs.pushlib;

import com.letv.android.lcm.PushException;
import com.letv.bbs.utils.LemeLog;

class AppStateTask implements Runnable {
    final PushUtils outer;

    AppStateTask(PushUtils pushUtils) {
        this.outer = pushUtils;
    }

    @Override
    public void run() {

        try {
            Thread.sleep(2000L);
        } catch (InterruptedException e) {
            // An interrupted wait is logged, and the state is still queried.
            LemeLog.printE("PushUtils", "get push state sleep fail!", e);
        }

        try {
            LemeLog.printI("PushUtils", "appState=" + outer.pushManager.getAppState());
        } catch (PushException e) {
            LemeLog.printE(
                    "PushUtils",
                    "get push state fail! code=" + e.getCode()
                        + ", message=" + e.getMessage(), e);
        }

    }
}
