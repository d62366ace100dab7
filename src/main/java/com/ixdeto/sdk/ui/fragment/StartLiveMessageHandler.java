/*
 * Handler that holds the fragment and makes UI changes when delayed messages arrive. Message 200
 * hides the loading and close views. Message 4009 switches the camera and refreshes the flash
 * icon, and any other code is ignored.
 */
package com.ixdeto.sdk.ui.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Handles the loading-done message 200 and the delayed camera switch message 4009.
 */
class StartLiveMessageHandler extends Handler
{
	final StartLiveFragment fragment;

	StartLiveMessageHandler(StartLiveFragment fragment)
	{
		// The no-argument super() binds the handler to the looper of the creating thread, so it
		// must be built on a thread that has one, such as the main thread.
		super();
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		case 200:
			fragment.live_loading.setVisibility(View.GONE);
			fragment.closeView.setVisibility(View.GONE);
			break;
		case 4009:
			try
			{
			    // The switch is skipped when there is no controller or the device cannot switch
			    // cameras.
			    if (fragment.recorderController != null && fragment.isSupportSwitchCamera())
		        {
	                fragment.recorderController.switchCamera();
	                // Flash icon visibility is taken again after the switch, because the new
	                // camera may not support flash.
	                fragment.mFlashIV.setVisibility(fragment.isShowSwitchFlashImg());
		        }
			} catch (Exception e)
			{
				// A failed switch is only printed, so the handler keeps running for later
				// messages.
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
	}
}
