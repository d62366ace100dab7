/*
 * Click listener whose handler is empty, so clicks are accepted and ignored.
 */
package com.ixdeto.sdk.ui.fragment;

import android.view.View;
import android.view.View.OnClickListener;

class EmptyClickListener implements OnClickListener {

	final StartLiveFragment fragment;
	
	EmptyClickListener(StartLiveFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {}
}
