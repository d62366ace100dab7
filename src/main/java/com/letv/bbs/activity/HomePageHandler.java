/*
 * Message 2 clears the activity's exitPending flag and cancels any shown toast; other message
 * codes are ignored.
 */
package com.letv.bbs.activity;

import android.os.Handler;
import android.os.Message;

import com.letv.bbs.utils.ToastUtils;

class HomePageHandler extends Handler {
	
	final HomePageActivity activity;
	
	HomePageHandler(HomePageActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 2:
				activity.exitPending = false;
				ToastUtils.cancelToast();
				break;
		}
	}
}
