/*
 * Click listener that forwards any tap to the fragment's onSubLiveViewSwitch. The tapped view is
 * not inspected.
 */
package com.ixdeto.sdk.ui.fragment;

import android.view.View;

/**
 * A tap here swaps the main and sub live views.
 */
class StartLiveSubSwitchClickListener implements View.OnClickListener
{
    final StartLiveFragment fragment;

    StartLiveSubSwitchClickListener(StartLiveFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        fragment.onSubLiveViewSwitch();
    }
}
