/*
 * Forwards a share click to the fragment's info callback when one is registered, the same as the
 * share button listener.
 */
package com.ixdeto.sdk.ui.fragment;

import android.view.View;
import android.view.View.OnClickListener;

class ShareClickListener implements OnClickListener {

	final StartLiveFragment fragment;
	
	ShareClickListener(StartLiveFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (fragment.onFragmentInfoCallback!= null) {
			fragment.onFragmentInfoCallback.onShareCallback();
		}
	}
}
