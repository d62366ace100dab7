/*
 * Holds one recommended user and, on a tap, opens a private chat with that user's uid through
 * ChatActivity.openChat, using the chat activity as the context.
 */
package com.letv.bbs.activity;

import android.view.View;

import com.letv.bbs.bean.RecUsersBean;

/**
 * A recommended user in the chat header opens a private chat with that user.
 */
class RecUserClickListener implements View.OnClickListener {

    final ChatActivity activity;
    final RecUsersBean.RecUsers user;

    RecUserClickListener(ChatActivity chatActivity, RecUsersBean.RecUsers user) {
        this.activity = chatActivity;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        ChatActivity.openChat(activity, user.uid);
    }
}
