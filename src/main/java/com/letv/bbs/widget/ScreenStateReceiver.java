/*
 * Responds to SCREEN_OFF and USER_PRESENT broadcasts, reading the marquee's isFlipping field to
 * decide whether to restart. Any other action is ignored.
 */
package com.letv.bbs.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stops an UPMarqueeView flipping while the screen is off and starts it again when the user
 * unlocks, if it was flipping.
 */
class ScreenStateReceiver extends BroadcastReceiver {
    final UPMarqueeView marquee;

    ScreenStateReceiver(UPMarqueeView marquee) {
        this.marquee = marquee;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            marquee.stopFlipping();
        } else if (Intent.ACTION_USER_PRESENT.equals(intent.getAction()) && marquee.isFlipping) {
            marquee.startFlipping();
        }
    }
}
