/*
 * Toggles membership of the shown group from the header row, or sends a logged-out user to the
 * login screen.
 */
package com.letv.bbs.adapter;

import android.content.Intent;
import android.view.View;

import com.letv.bbs.activity.LoginActivity;
import com.letv.bbs.ResourceIds;
import com.letv.bbs.account.AccountHelper;

class FollowToggleClickListener implements View.OnClickListener {
    final SameCityAdapter outer;
    final ArticleViewHolder holder;

    FollowToggleClickListener(SameCityAdapter adapter, ArticleViewHolder viewHolder) {
        outer = adapter;
        holder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        // Logged-out users get the login page only; group state and views stay unchanged.
        if (!AccountHelper.getInstance(this.outer.context).isLoggedIn()) {
            Intent intent = new Intent(outer.context, LoginActivity.class);
            intent.putExtra("isshowback", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            outer.context.startActivity(intent);
        } else if (outer.groupInfo.joined) {
            outer.callback.joinOrExitGroup(false, null);
            holder.tag.setText(ResourceIds.string.share_to_friends);
            outer.groupInfo.joined = !outer.groupInfo.joined;
            outer.groupInfo.membernum--;
            // Concatenating with "" picks setText(CharSequence); passing the int alone would call
            // the resource-id overload.
            holder.author.setText("" + outer.groupInfo.membernum);
        } else {
            // Joining mirrors the leave branch: a count of 10 becomes 11 and the label switches to
            // the added text.
            outer.callback.joinOrExitGroup(true, null);
            holder.tag.setText(ResourceIds.string.share_added);
            outer.groupInfo.joined = !outer.groupInfo.joined;
            outer.groupInfo.membernum++;
            holder.author.setText("" + outer.groupInfo.membernum);
        }
    }
}
