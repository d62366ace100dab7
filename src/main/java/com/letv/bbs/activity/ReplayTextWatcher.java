/*
 * On every edit, stores the trimmed text in ReplayActivity's selectedIds and in the saved content
 * preference, then re-evaluates the submit state; the other two callbacks do nothing.
 */
package com.letv.bbs.activity;

import android.text.Editable;
import android.text.TextWatcher;

class ReplayTextWatcher implements TextWatcher {

	final ReplayActivity activity;

	ReplayTextWatcher(ReplayActivity activity) {
		this.activity = activity;
	}

	public void onTextChanged(CharSequence p1, int arg1, int arg2, int arg3) {

	}

	public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {

	}

	public void afterTextChanged(Editable p1) {
		activity.selectedIds = (p1 + "").trim();
		activity.preferencesUtil.putString("content", activity.selectedIds);
		activity.updateSubmitState();
	}
}
