/*
 * On a touch while the EditText is unfocused, makes it focusable, including in touch mode.
 */
package com.letv.bbs.widget;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

class EditTextFocusTouchListener implements View.OnTouchListener {
	final BottomAnchoredInputView owner;
	final EditText editText;

	EditTextFocusTouchListener(BottomAnchoredInputView owner, EditText editText) {
		this.owner = owner;
		this.editText = editText;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (!editText.isFocused()) {
			editText.setFocusable(true);
			editText.setFocusableInTouchMode(true);
		}
		// Returning false lets the EditText still handle the touch itself.
		return false;
	}
}
