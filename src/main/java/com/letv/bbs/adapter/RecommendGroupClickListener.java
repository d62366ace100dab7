/*
 * Handles a tap on a recommended group's join button. For a logged-in user it registers a
 * JoinCallback on the shared CateManager and then sends a join request for the group at the stored
 * position. Otherwise it opens LoginActivity.
 */
package com.letv.bbs.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.letv.bbs.account.AccountHelper;
import com.letv.bbs.activity.LoginActivity;
import com.letv.bbs.download.HttpRequestFactory;

public class RecommendGroupClickListener implements OnClickListener {

    /**
     * The row index captured when the row was bound; JoinCallback uses it to remove the joined
     * group.
     */
    int position;
    final RecommendGroupAdapter adapter;

    public RecommendGroupClickListener(RecommendGroupAdapter adapter, int position) {

        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        if (AccountHelper.getInstance(adapter.context.getApplicationContext()).isLoggedIn()) {

            // The callback is registered before the request is sent, so it is already in place
            // when the response comes back through the manager's join callback.
            adapter.userManager.setJoinCheckListener(new JoinCallback(this, v));

            // The group's fid must be a numeric string, or parseInt throws NumberFormatException
            // before any request is made.
            HttpRequestFactory.joinGroup(adapter.context, adapter.userManager.newJoinOrOutCallBack(true), true, Integer.parseInt(adapter.groups.get(position).getFid()));// 加入板块（请求）
        } else {
            Intent intent = new Intent(adapter.context, LoginActivity.class);
            intent.putExtra("isshowback", true);
            // NEW_TASK allows the adapter's context to start the activity even when that context
            // is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            adapter.context.startActivity(intent);
        }
    }
}
