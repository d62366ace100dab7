/*
 * Checks the email field as the user types. The clear button is visible only while the text is
 * non-empty, and the save button is clickable, enabled and given the active background only when
 * the text passes FaceSdkUtils.isValidEmail.
 */
package com.fendetia.facesdk.aty;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.fendetia.facesdk.common.FaceSdkUtils;
import com.fendetia.facesdk.common.ResourceUtil2;

class EmailTextWatcher implements TextWatcher {
	final Aty_SecureEmail activity;
	
	EmailTextWatcher(Aty_SecureEmail activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (s.length() == 0) {
			activity.clearButton.setVisibility(View.GONE);
		} else {

			activity.clearButton.setVisibility(View.VISIBLE);
		}

		// Empty text is rejected before the validator is called. Both branches swap in a drawable
		// looked up by name, so the button's look follows its enabled state.
		if (s.length() > 0 && FaceSdkUtils.isValidEmail(s.toString())) {
			activity.saveMailButton.setClickable(true);
			activity.saveMailButton.setEnabled(true);
			activity.saveMailButton.setBackgroundDrawable(activity.getResources().getDrawable(
					ResourceUtil2.getResourceId(activity.appContext, "drawable", "superid_button_faceselector")));
		} else {
			activity.saveMailButton.setClickable(false);
			activity.saveMailButton.setEnabled(false);
			activity.saveMailButton
					.setBackgroundDrawable(activity.getResources()
							.getDrawable(ResourceUtil2.getResourceId(activity.appContext, "drawable",
									"superid_common_confirm_btn_normal_unclickable")));
		}
	}

	/**
	 * Only the final text matters, so the other two callbacks are empty.
	 */
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
