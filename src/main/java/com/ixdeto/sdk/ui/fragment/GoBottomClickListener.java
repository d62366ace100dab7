/*
 * Scrolls the chat list to its newest message and hides the look-info view that the look-info
 * callback may have shown.
 */
package com.ixdeto.sdk.ui.fragment;

import android.view.View;
import android.view.View.OnClickListener;

class GoBottomClickListener implements OnClickListener {

	final StartLiveFragment fragment;
	
	GoBottomClickListener(StartLiveFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		fragment.mChatView.goRecyclerViewBottom();
		fragment.mLookInfo.setVisibility(View.GONE);
	}
}
