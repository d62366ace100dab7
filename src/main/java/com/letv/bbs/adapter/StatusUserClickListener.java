/*
 * Listens for taps on a user in a status list and starts the profile screen for the userId fixed
 * at construction, using the context the adapter holds.
 */
package com.letv.bbs.adapter;

import android.content.Intent;
import android.view.View;

import com.letv.bbs.activity.PersonalActivity;
import com.letv.bbs.constants.IntentKeys;

/**
 * Opens a user's profile on its first tab.
 */
public class StatusUserClickListener implements View.OnClickListener {
	final StatusListAdapter host;

	private String userId;

	public StatusUserClickListener(StatusListAdapter host, String userId) {
		this.host = host;
		this.userId = userId;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(host.context, PersonalActivity.class);
		// The key is the literal "user_id" and not an IntentKeys constant, so the profile screen
		// must read this same string.
		intent.putExtra("user_id", userId);
		intent.putExtra(IntentKeys.PAGE_TAB, 0);
		// The new-task flag is needed because host.context may not be an Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		host.context.startActivity(intent);
	}
}
