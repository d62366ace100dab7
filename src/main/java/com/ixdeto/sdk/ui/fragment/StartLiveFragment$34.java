package com.ixdeto.sdk.ui.fragment;

import android.view.View;

/**
 * Close button for the sub live view.
 */
class StartLiveFragment$34 implements View.OnClickListener
{
	final StartLiveFragment fragment;

	StartLiveFragment$34(StartLiveFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v)
	{
		fragment.onSubLiveViewClose();
	}
}
