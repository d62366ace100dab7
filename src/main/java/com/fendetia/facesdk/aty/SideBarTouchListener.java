/*
 * Scrolls the country list to the position findPosition returns for the key picked on the side
 * bar; -1 leaves the list where it is.
 */
package com.fendetia.facesdk.aty;

import com.fendetia.facesdk.view.OnResultListener;

class SideBarTouchListener implements OnResultListener {
	final Aty_CountryPage activity;

	SideBarTouchListener(Aty_CountryPage activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(String k) {
		int i = activity.adapter.findPosition(k);
		if (i != -1) {
			activity.countryList.setSelection(i);
		}
	}
}
