/*
 * Opens the full reply list for a status. Logged-out users go to LoginActivity. Otherwise, when
 * replayAll is not empty, the count is saved under "delete_all_replay" in host.statusHelper.
 * SlidePictureDetalisActivity is then started with replayAll as the "replay_all" extra.
 */
package com.letv.bbs.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.letv.bbs.account.AccountHelper;
import com.letv.bbs.activity.LoginActivity;
import com.letv.bbs.activity.SlidePictureDetalisActivity;

public class ShowAllReplyListener implements View.OnClickListener {
	final StatusListAdapter host;

	private String replayAll;
	private int count;

	public ShowAllReplyListener(StatusListAdapter host, String replayAll, int count) {
		this.host = host;
		this.replayAll = replayAll;
		this.count = count;
	}

	@Override
	public void onClick(View v) {
		if (!AccountHelper.getInstance(host.context).isLoggedIn()) {
			Intent intent = new Intent();
			intent.setClass(host.context, LoginActivity.class);
			intent.putExtra("isshowback", true);
			host.context.startActivity(intent);
		} else {
			// An empty or null replayAll makes a logged-in tap do nothing.
			if (!TextUtils.isEmpty(replayAll)) {
				Intent intentBBS = new Intent(host.context, SlidePictureDetalisActivity.class);
				host.statusHelper.putString("delete_all_replay", String.valueOf(count));
				intentBBS.putExtra("replay_all", replayAll);
				// NEW_TASK allows the start from host.context when that context is not an
				// Activity.
				intentBBS.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				host.context.startActivity(intentBBS);
			}
		}
	}
}
