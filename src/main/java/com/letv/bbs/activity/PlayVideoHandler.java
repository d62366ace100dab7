/*
 * Main-thread handler for PlayVideoActivity. Message 3, sent by TokenLoader after it reads the
 * token, starts the external-app login with the static user id and token and sends the result to
 * LoginResultCallback. Message 4 shows a dialog message whose resource id is in arg1.
 */
package com.letv.bbs.activity;

import android.os.Handler;
import android.os.Message;

import com.letv.bbs.utils.LemeLog;
import com.ixdeto.sdk.ui.manager.BusinessManager;

class PlayVideoHandler extends Handler {

	final PlayVideoActivity activity;
	
	PlayVideoHandler(PlayVideoActivity activity){
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 3:
			LemeLog.printI(activity.logTag, "userToken=" + PlayVideoActivity.token);

			BusinessManager.getExternalAppLogin(PlayVideoActivity.staticAppContext, PlayVideoActivity.userId, PlayVideoActivity.token, new LoginResultCallback(this));

			break;
		case 4:
			activity.showDialogMessage(msg.arg1);
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}

}
