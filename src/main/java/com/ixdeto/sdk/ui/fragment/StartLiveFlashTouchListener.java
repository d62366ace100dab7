/*
 * Touch listener for the flash button. On press it shows a pressed icon, flips the fragment's
 * mFlashLight and applies the new value to recorderController. On release or cancel it shows the
 * resting icon for the new state. mFlashLight is the state shared between the view and the camera.
 */
package com.ixdeto.sdk.ui.fragment;

import android.view.MotionEvent;
import android.view.View;

import com.ixdeto.sdk.ui.core.R;

class StartLiveFlashTouchListener implements View.OnTouchListener
{
    final StartLiveFragment fragment;

    StartLiveFlashTouchListener(StartLiveFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        switch (event.getAction())
        {
        // For example, with mFlashLight false, DOWN shows icon_noflashlight_pre, sets mFlashLight
        // to true and turns the flash on; the following UP then shows bolt_background.
        case MotionEvent.ACTION_DOWN:
            // The pressed icon reflects the state before the toggle, because mFlashLight is
            // flipped just below.
            if (fragment.mFlashLight)
            {
                fragment.mFlashIV.setImageResource(R.drawable.icon_flashlight_pre);
            } else
            {

                fragment.mFlashIV.setImageResource(R.drawable.icon_noflashlight_pre);
            }
            fragment.mFlashLight = !fragment.mFlashLight;
            // The camera flash is set from the new value, so the view state and the camera stay in
            // step.
            fragment.recorderController.setCameraFlashMode(fragment.mFlashLight);
            break;
        // CANCEL shares the UP branch, and the toggle already happened on DOWN, so a cancelled
        // press still changes the flash.
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            // On release the resting icon is chosen from the already toggled state.
            if (fragment.mFlashLight)
            {
                fragment.mFlashIV.setImageResource(R.drawable.bolt_background);
            } else
            {
                fragment.mFlashIV.setImageResource(R.drawable.unbolt_background);
            }
            break;
        default:
            break;
        }
        // Returning true consumes the DOWN event, so UP and CANCEL reach this listener too.
        return true;

    }
}
