/*
 * Finishes the live activity when the phone's call state becomes idle (state 0); every other state
 * leaves through the default branch's early return.
 */
package com.letv.bbs.activity;

import android.telephony.PhoneStateListener;

import com.letv.bbs.utils.LemeLog;

class CallStateListener extends PhoneStateListener {
    final LiveActivity activity;

    CallStateListener(LiveActivity paramLiveActivity) {
        this.activity = paramLiveActivity;
    }

    @Override
    public void onCallStateChanged(int paramInt, String paramString) {
        switch (paramInt) {
            default:
                return;
            case 0:
        }
        LemeLog.printI("LiveActivity", "onCallStateChanged: CALL_STATE_IDLE");
        this.activity.finish();
    }
}
