/*
 * Message handler that runs double-live steps for StartLiveFragment. Callers post message codes,
 * with or without a delay, and each code calls one fragment method on the handler's thread.
 */
package com.ixdeto.sdk.ui.fragment;

import android.os.Handler;
import android.os.Message;

import com.ixdeto.sdk.core.util.DebugLog;

/**
 * Handler for double live messages. 1 polls the status, 2 switches video, 3 closes the page.
 */
class StartLiveDoubleLiveHandler extends Handler
{
    final StartLiveFragment fragment;

    StartLiveDoubleLiveHandler(StartLiveFragment fragment)
    {
        // The no-argument Handler constructor binds to the Looper of the creating thread, so the
        // fragment must build this handler on a thread that has a Looper.
        super();
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg)
    {
        switch (msg.what)
        {
        case 1:
            // The poll is a loop: the status success callback re-posts message 1 for statuses 1
            // and 2.
            fragment.getDoubleLiveStatusRequest();
            break;
        case 2:
            fragment.handleVieoSwitch();
            break;
        case 3:
            // hasStartViewLiveActivity makes message 3 close the page only once, even if it
            // arrives again.
            if(!fragment.getActivity().isDestroyed() && !fragment.hasStartViewLiveActivity){
                // The flag is set before finish, so a repeat message already sees it.
                fragment.hasStartViewLiveActivity = true;
                fragment.immediateFinish = true;
                DebugLog.log("DoubleLive", "activity finish 20");
                // The optional pre-close listener runs before finish(), while the activity is
                // still alive.
                if(null != fragment.onCloseLiveListener){
                    fragment.onCloseLiveListener.doBeforeCloseLive();
                }
                fragment.getActivity().finish();
            }
            break;
        default:
            break;
        }
    }
}
