/*
 * Focus listener for the bottom input's EditText; it keeps its owner but ignores every focus
 * change.
 */
package com.letv.bbs.widget;

import android.view.View;

class EmptyFocusChangeListener implements View.OnFocusChangeListener {
	final BottomAnchoredInputView owner;
	EmptyFocusChangeListener(BottomAnchoredInputView owner) {
		this.owner = owner;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {

	}
}
