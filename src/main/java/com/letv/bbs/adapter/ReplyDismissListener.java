/*
 * Clears the reply-target keys "replay_top" and "replay_name" when the comment dialog closes. This
 * stops a later comment on the status from being tagged as a reply to an earlier comment.
 */
package com.letv.bbs.adapter;

import android.content.DialogInterface;

class ReplyDismissListener implements DialogInterface.OnDismissListener {
    final StatusListAdapter host;

    ReplyDismissListener(StatusListAdapter host) {
        this.host = host;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        host.statusHelper.remove("replay_top");
        host.statusHelper.remove("replay_name");
    }
}
