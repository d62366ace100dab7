package com.ixdeto.sdk.ui.fragment;

import android.view.View;

/**
 * A second control that also swaps the main and sub live views.
 */
class StartLiveFragment$37 implements View.OnClickListener
{
    final StartLiveFragment fragment;

    StartLiveFragment$37(StartLiveFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        fragment.onSubLiveViewSwitch();
    }
}
