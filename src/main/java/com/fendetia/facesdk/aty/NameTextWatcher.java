/*
 * Keeps the name field within a weighted length of 20 and shows the clear button only while the
 * field has text.
 */
package com.fendetia.facesdk.aty;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class NameTextWatcher implements TextWatcher {
	final Aty_EditUserinfo activity;

	NameTextWatcher(Aty_EditUserinfo activity) {
		this.activity = activity;
	}

	// 限制长度为20，汉字计为2
	@Override
	public void afterTextChanged(Editable s) {
		int size = 0;
		if (s.length() == 0) {
			activity.clearButton.setVisibility(View.GONE);
		} else {
			activity.clearButton.setVisibility(View.VISIBLE);
		}
		int i = 0;
		// Each ideograph from U+4E00 to U+9FA5 counts 2 and any other char 1; once the total
		// passes 20, the text is cut from that char on. Ten ideographs make exactly 20, so an
		// eleventh brings 22 and is removed, and the loop ends because the length shrank.
		while (i < s.length()) {
			if (s.toString().substring(i, i + 1).matches("[\u4e00-\u9fa5]")) {
				size += 2;
			} else {
				size++;
			}
			if (size > 20) {
				s.delete(i, s.length());
			}
			i++;
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
