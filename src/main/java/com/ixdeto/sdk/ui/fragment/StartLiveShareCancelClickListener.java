/*
 * Click listener that dismisses whatever dialog the fragment's dialog field holds at click time,
 * so that field must not be null then.
 */
package com.ixdeto.sdk.ui.fragment;

import android.view.View;

/**
 * Closes the fragment's dialog.
 */
class StartLiveShareCancelClickListener implements View.OnClickListener
{
	final StartLiveFragment fragment;

	StartLiveShareCancelClickListener(StartLiveFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v)
	{
		fragment.dialog.dismiss();
	}
}
