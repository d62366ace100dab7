/*
 * Bridge from the custom layout's mClick callback to the fragment's chat view.
 */
package com.ixdeto.sdk.ui.fragment;

import com.ixdeto.sdk.ui.view.MRelativelayout;
import com.ixdeto.sdk.ui.view.MRelativelayout.MOnClickListener;

/**
 * A tap on the custom layout hides the chat input window.
 */
class StartLiveHideInputClickListener implements MRelativelayout.MOnClickListener
{
	final StartLiveFragment fragment;

	StartLiveHideInputClickListener(StartLiveFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void mClick()
	{
		// mChatView is used without a null check, so it must be set before the layout can be
		// tapped.
		fragment.mChatView.hideInputWindow();
	}
}
