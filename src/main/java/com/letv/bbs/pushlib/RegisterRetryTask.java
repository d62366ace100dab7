/*
 * Runnable that registers with the owning PushUtils' pushManager. It retries on PushException with
 * a 15-second pause between attempts and stops at the first success.
 */
package com.letv.bbs.pushlib;

import com.letv.android.lcm.PushException;
import com.letv.bbs.utils.LemeLog;

class RegisterRetryTask implements Runnable {
    final PushUtils outer;

    RegisterRetryTask(PushUtils pushUtils) {
        this.outer = pushUtils;
    }

    @Override
    public void run() {

        final int REGIST_RETRY_MAX_COUNT = 7;
        final long REGIST_RETRY_INTERVAL = 15000L;
        // i runs from 0 through 7, so up to eight register attempts are made; even the last
        // failure sleeps before the max-count log.
        for (int i = 0; i <= REGIST_RETRY_MAX_COUNT; i++) {
            try {
                String regId = outer.pushManager.register();
                LemeLog.printI("PushUtils", "regId=" + regId);
                break;
            } catch (PushException e) {
                LemeLog.printE(
                        "PushUtils",
                        "push regist fail! code=" + e.getCode()
                            + ", message=" + e.getMessage(), e);
                try {
                    Thread.sleep(REGIST_RETRY_INTERVAL);
                } catch (InterruptedException ie) {
                    LemeLog.printE("PushUtils", "push regist sleep fail!", ie);
                }
            }

            // Reached only when the attempt with i equal to 7 has failed, because a success breaks
            // out of the loop first.
            if (i == REGIST_RETRY_MAX_COUNT) {
                LemeLog.printE("PushUtils", "push regist retry max count!");
            }
        }
    }
}
