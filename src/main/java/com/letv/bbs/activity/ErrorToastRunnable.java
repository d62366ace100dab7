/*
 * Hides ReplayActivity's loading layout and shows a short resource-access error toast; as a
 * Runnable it can be posted to run on the UI thread.
 */
package com.letv.bbs.activity;

import android.view.View;
import android.widget.Toast;

import com.letv.bbs.ResourceIds;

class ErrorToastRunnable implements Runnable {

	final ReplayActivity activity;

	ErrorToastRunnable(ReplayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.loadingLayout.setVisibility(View.GONE);
		Toast.makeText(activity, ResourceIds.string.mlxa_livesdk_resource_access_error, Toast.LENGTH_SHORT).show();
	}
}
