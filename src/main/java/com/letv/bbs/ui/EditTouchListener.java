/*
 * Touch listener on the comment input that calls markRetry on ReportDispatcher for each
 * finger-down.
 */
package com.letv.bbs.ui;

import android.view.MotionEvent;
import android.view.View;

import com.letv.bbs.report.ReportDispatcher;

class EditTouchListener implements View.OnTouchListener {
 
	final CommentDialog dialog;

	EditTouchListener(CommentDialog dialog) {
		this.dialog = dialog;
	} 

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			ReportDispatcher.getInstance(v.getContext()).markRetry();
			break;
		}
		// Returning false lets the EditText still handle the touch for focus and the cursor.
		return false;
	}
}
