/*
 * Runs each message on the main looper, so the UPMarqueeView calls below happen on the UI thread
 * whichever thread sends the message.
 */
package com.letv.bbs.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Timer messages of an UPMarqueeView: 0 starts the automatic flipping, 1 shows the next view now
 * (a flip that showNext deferred by the flipping delay).
 */
class FlipHandler extends Handler {
    final UPMarqueeView view;

    FlipHandler(UPMarqueeView view) {
        super(Looper.getMainLooper());
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                view.isFlipping = true;
                view.startFlipping();
                break;
            case 1:
                UPMarqueeView.callSuperShowNext(view);
                break;
            // Any other code is ignored.
            default:
                break;
        }
    }
}
