/*
 * Touch listener that turns a press into a debounced camera switch. On ACTION_DOWN it turns the
 * flash off if it is on and queues message 4009 on the fragment's handler. Every event is consumed
 * by returning true, so no click handling follows on this view.
 */
package com.ixdeto.sdk.ui.fragment;

import android.view.MotionEvent;
import android.view.View;

class StartLiveSwitchCameraTouchListener implements View.OnTouchListener
{
    final StartLiveFragment fragment;

    StartLiveSwitchCameraTouchListener(StartLiveFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        switch (event.getAction())
        {
        case MotionEvent.ACTION_DOWN:
            // The flash is turned off before the switch, and its icon is hidden until the new
            // camera is known.
            if(fragment.mFlashLight){
                fragment.mFlashIV.setVisibility(View.GONE);
                // mFlashLight is true in this branch, so the toggle makes it false and
                // setCameraFlashMode receives false.
                fragment.mFlashLight = !fragment.mFlashLight;
                fragment.recorderController.setCameraFlashMode(fragment.mFlashLight);
            }
            
            // Removing any pending switch first means quick repeated taps cause only one camera
            // switch, 500 ms after the last tap.
            if(fragment.handler.hasMessages(4009)){
                fragment.handler.removeMessages(4009);
            }
            
            fragment.handler.sendEmptyMessageDelayed(4009,500);

            break;
        default:
            break;
        }
        return true;

    }
}
