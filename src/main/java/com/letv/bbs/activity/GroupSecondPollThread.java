/*
 * Sends message 1 to the activity handler every 3 seconds while loadFlag is true, ticking the
 * carousel. An interrupt is logged and the loop goes on; clearing loadFlag ends it after the
 * current sleep.
 */
package com.letv.bbs.activity;

import android.os.Message;

class GroupSecondPollThread extends Thread {
	
	final GroupSecondActivity activity;
	
	GroupSecondPollThread(GroupSecondActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		while (activity.loadFlag) {
			Message.obtain().what =1;
			activity.handler.sendEmptyMessage(1);
			try {
				Thread.sleep(3000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		
	}
}
