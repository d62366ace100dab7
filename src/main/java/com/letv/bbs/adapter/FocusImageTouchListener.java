/*
 * Stops the focus pager's auto-scroll handler on touch down and restarts it shortly after the
 * finger lifts.
 */
package com.letv.bbs.adapter;

import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

class FocusImageTouchListener implements View.OnTouchListener {
	final FocusImagePagerAdapter adapter;

	public FocusImageTouchListener(FocusImagePagerAdapter adapter){
		this.adapter = adapter;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// pause auto scrolling while the image is touched
		switch(event.getAction()){
			case MotionEvent.ACTION_DOWN:
				// Passing null drops every pending callback and message on the handler.
				adapter.handler.removeCallbacksAndMessages(null);
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// An empty message sent 3000 ms after release restarts scrolling; returning false
				// lets the click still reach the image.
				adapter.handler.sendMessageDelayed(Message.obtain(), 3000);
				break;
		}
		return false;
	}
}
