/*
 * Click listener with the same body as StartLiveSubCloseClickListener. Both call
 * onSubLiveViewClose, so a change there affects both controls.
 */
package com.ixdeto.sdk.ui.fragment;

import android.view.View;

/**
 * A second control that also closes the sub live view.
 */
class StartLiveSubCloseOtherClickListener implements View.OnClickListener
{
    final StartLiveFragment fragment;

    StartLiveSubCloseOtherClickListener(StartLiveFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        fragment.onSubLiveViewClose();
    }
}
