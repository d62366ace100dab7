/*
 * Click listener with the same body as StartLiveSubSwitchClickListener, so both controls run
 * onSubLiveViewSwitch and behave alike.
 */
package com.ixdeto.sdk.ui.fragment;

import android.view.View;

/**
 * A second control that also swaps the main and sub live views.
 */
class StartLiveSubSwitchOtherClickListener implements View.OnClickListener
{
    final StartLiveFragment fragment;

    StartLiveSubSwitchOtherClickListener(StartLiveFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        fragment.onSubLiveViewSwitch();
    }
}
