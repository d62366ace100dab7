/*
 * Receives the result of the favor icon download and applies it to the fragment's chat view
 * through the favor icon utility.
 */
package com.ixdeto.sdk.ui.fragment;

import com.ixdeto.sdk.ui.util.FavorIconUtils;

class FavorIconCallback implements FavorIconUtils.FavorCallBack {
	
	final StartLiveFragment fragment;
	
	FavorIconCallback(StartLiveFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void FavorDownloadComplete(String url) {
		FavorIconUtils.setFavorIcon(fragment.mChatView,
				url, fragment.getActivity());
	}
	
	@Override
	public void FavorDownloadError() {
		// On failure an empty string is passed in place of a downloaded URL, so the same setter
		// handles both outcomes.
		FavorIconUtils.setFavorIcon(fragment.mChatView,
				"", fragment.getActivity());
	}

}
