/*
 * Click listener that forwards a tap to the fragment's onSubLiveViewClose without looking at which
 * view was tapped.
 */
package com.ixdeto.sdk.ui.fragment;

import android.view.View;

/**
 * Close button for the sub live view.
 */
class StartLiveSubCloseClickListener implements View.OnClickListener
{
	final StartLiveFragment fragment;

	StartLiveSubCloseClickListener(StartLiveFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v)
	{
		fragment.onSubLiveViewClose();
	}
}
