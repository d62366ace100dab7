/*
 * Left-button handler of the close-sub dialog. It closes the double live through the fragment,
 * records isUserCloseSub, restyles the left button, clears isShowingDialog and dismisses the
 * dialog.
 */
package com.ixdeto.sdk.ui.fragment;

import com.ixdeto.sdk.ui.window.CustomDialog;
import android.content.DialogInterface;

import com.ixdeto.sdk.ui.window.CustomDialog.Builder;

/**
 * Left button closes the double live and marks that the user closed the sub view.
 */
class StartLiveCloseSubConfirmListener implements DialogInterface.OnClickListener
{
    final StartLiveFragment fragment;
    final CustomDialog.Builder builder;

    StartLiveCloseSubConfirmListener(StartLiveFragment fragment, CustomDialog.Builder builder)
    {
        this.fragment = fragment;
        this.builder = builder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // closeDoubleLive runs before the flag is set.
        fragment.closeDoubleLive(true);
        // StartLiveInviteEndKeepCauseTask reads isUserCloseSub: it skips its end toast when the
        // flag is true and then resets it.
        fragment.isUserCloseSub = true;
        builder.setButtonsBg("left", true);
        fragment.isShowingDialog = false;
        dialog.dismiss();
    }
}
