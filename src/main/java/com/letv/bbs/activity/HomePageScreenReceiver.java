/*
 * Pauses the video that the player library reports as current when the screen turns off; every
 * other broadcast action is only logged.
 */
package com.letv.bbs.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.letv.bbs.LogHelper;

class HomePageScreenReceiver extends BroadcastReceiver {
	
	final HomePageActivity activity;
	
	HomePageScreenReceiver(HomePageActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		LogHelper.printI("HomePageActivity", "action:" + action);
		if (action.equals("android.intent.action.SCREEN_OFF")) {
			fm.jiecao.jcvideoplayer_lib.VideoPlayerControl player = fm.jiecao.jcvideoplayer_lib.VideoPlayerControlManager.getCurrentPlayer();
			// With no current player, getCurrentPlayer gives null and nothing is paused.
			if (player != null) {
				player.pauseVideo();
			}
		}
	}
}
