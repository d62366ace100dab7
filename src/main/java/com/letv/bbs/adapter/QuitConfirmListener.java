/*
 * Confirm handler for the quit dialog: it dismisses the dialog, then sends the group request for
 * the adapter's groupId.
 */
package com.letv.bbs.adapter;

import android.content.DialogInterface;

import com.letv.bbs.download.HttpRequestFactory;

class QuitConfirmListener implements android.content.DialogInterface.OnClickListener {
    final GroupQuitAdapter owner;

    QuitConfirmListener(GroupQuitAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
        // Passes false to both newJoinOrOutCallBack and joinGroup; a non-numeric groupId throws
        // NumberFormatException before anything is sent.
        HttpRequestFactory.joinGroup(owner.context, owner.forumManager.newJoinOrOutCallBack(false), false,Integer.parseInt(owner.groupId));
    }
}
