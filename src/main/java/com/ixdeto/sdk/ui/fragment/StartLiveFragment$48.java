package com.ixdeto.sdk.ui.fragment;

import android.view.View;

/**
 * Closes the fragment's dialog.
 */
class StartLiveFragment$48 implements View.OnClickListener
{
	final StartLiveFragment fragment;

	StartLiveFragment$48(StartLiveFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v)
	{
		fragment.dialog.dismiss();
	}
}
