/*
 * Touch listener that claims every touch event.
 */
package com.ixdeto.sdk.ui.fragment;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

class TouchConsumer implements OnTouchListener {

	final StartLiveFragment fragment;
	
	TouchConsumer(StartLiveFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returning true consumes the event, so the view's own touch handling does not run.
		return true;
	}
}
