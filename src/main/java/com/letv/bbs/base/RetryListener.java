/*
 * Click handler that reruns the activity's loadData on each tap, with no other reset.
 */
package com.letv.bbs.base;

import android.view.View;

class RetryListener implements View.OnClickListener{
	final BaseTitleActivity activity;

	RetryListener(BaseTitleActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.loadData();
	}

}
