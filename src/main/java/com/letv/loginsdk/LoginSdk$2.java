package com.letv.loginsdk;

import android.app.Activity;

import com.letv.loginsdk.activity.ModifyNickNameActivity;
import com.letv.loginsdk.view.ShortcutNicknameDialog;

/**
 * Dialog callback that opens the nickname editor with the values captured when the dialog was
 * built.
 */
class LoginSdk$2 implements ShortcutNicknameDialog.ShortcutNicknameDialogCallback {
	private final Activity activity;
	private final String nickName;
	private final String uid;

	LoginSdk$2(LoginSdk loginSdk, String nickName, String uid, Activity activity) {
		this.nickName = nickName;
		this.uid = uid;
		this.activity = activity;
	}

	@Override
	public void onclick() {
		// The first argument is always true for this entry point.
		ModifyNickNameActivity.lunch(Boolean.valueOf(true), this.nickName, this.uid, this.activity);
	}
}
