package com.ixdeto.sdk.ui.fragment;

import android.view.View;

/**
 * A tap here swaps the main and sub live views.
 */
class StartLiveFragment$36 implements View.OnClickListener
{
    final StartLiveFragment fragment;

    StartLiveFragment$36(StartLiveFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        fragment.onSubLiveViewSwitch();
    }
}
