/*
 * Decides from the chat adapter's signal whether the look-info view is visible.
 */
package com.ixdeto.sdk.ui.fragment;

import android.view.View;

import com.ixdeto.sdk.ui.adapter.RecyclerViewAdapter.ShowLookInfoCallBack;

class LookInfoCallback implements ShowLookInfoCallBack {

	final StartLiveFragment fragment;
	
	LookInfoCallback(StartLiveFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void isShow(boolean isShow) {
		// The view is shown only when all three conditions hold: the adapter asks for it, the
		// adapter's display flag allows it, and the chat is not closing. Otherwise it is always
		// hidden.
		if(isShow && fragment.mChatView.getAdapter().getShouldDisplay() && !fragment.chatClosing){
			fragment.mLookInfo.setVisibility(View.VISIBLE);
		} else {
			fragment.mLookInfo.setVisibility(View.GONE);
		}
	}
}
