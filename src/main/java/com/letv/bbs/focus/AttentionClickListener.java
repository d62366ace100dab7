/*
 * Routes taps on the follow and chat buttons of a PersonalAttentionHolder: a logged-out user is
 * sent to the login screen for either button, otherwise the follow button toggles the follow state
 * and the chat button opens a chat with targetUid.
 */
package com.letv.bbs.focus;

import android.content.Intent;
import android.view.View;

import com.letv.bbs.R;
import com.letv.bbs.account.AccountHelper;
import com.letv.bbs.activity.ChatActivity;
import com.letv.bbs.activity.LoginActivity;

class AttentionClickListener implements View.OnClickListener {

    final PersonalAttentionHolder owner;

    AttentionClickListener(PersonalAttentionHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (!AccountHelper.getInstance(owner.context).isLoggedIn()) {
            Intent intent = new Intent(owner.context, LoginActivity.class);
            owner.context.startActivity(intent);
        } else {
            if (v.getId() == R.id.attention_btn) {
                // A visible follow label means the user is not followed yet; bind and
                // FollowCreateCallback keep the two labels in step.
                if (owner.followText.getVisibility() == View.VISIBLE) {
                    owner.follow(owner.targetUid);
                } else {
                    owner.unfollow(owner.targetUid);
                }
            } else if (v.getId() == R.id.chat_btn) {
                ChatActivity.openChat(v.getContext(), owner.targetUid);
            }
        }
    }
}
