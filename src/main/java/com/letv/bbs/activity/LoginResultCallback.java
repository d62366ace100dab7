/*
 * Receives the result of the external-app login that PlayVideoHandler starts. On success it
 * refetches the program detail when the activity was resumed from login and closes any tip or exit
 * dialog that is still open. On failure it maps the SDK error code to a status message string. It
 * reaches the shared activity through the handler's activity field.
 */
package com.letv.bbs.activity;

import com.letv.bbs.ResourceIds;
import com.letv.bbs.ui.ExitMessageDialog;
import com.letv.bbs.ui.TipDialog;
import com.ixdeto.sdk.core.http.exception.HttpException;
import com.ixdeto.sdk.ui.bean.LoginUserInfo;
import com.ixdeto.sdk.ui.request.INetworkCallback;

class LoginResultCallback implements INetworkCallback {

	final PlayVideoHandler handler;

	LoginResultCallback(PlayVideoHandler handler){
		this.handler = handler;
	}
	
	@Override
	public void OnNetworkSuccessListener(Object obj) {
		final LoginUserInfo userInfo = (LoginUserInfo) obj;
		// ReplayInfoCallback sets resumedFromLogin to true before loadUserAndStart on the live
		// path and to false on the replay path, so the detail is fetched again here for the live
		// case.
		if (handler.activity.resumedFromLogin) {
			handler.activity.fetchProgramDetail(handler.activity.programId);
		}
		if (TipDialog.isShowing()) {
			TipDialog.dismiss();
		}
		if (ExitMessageDialog.isShowing()) {
			ExitMessageDialog.dismiss();
		}
	}

	@Override
	public void OnNetworkErrorListener(HttpException error) {
		// Codes 1001–1008, 2000 and 2001 each post their own message; any other code posts nothing
		// in this switch.
		switch (error.getErrorCode()) {
		case 1001:
			handler.activity.postStatusMessage(ResourceIds.string.mlxa_livesdk_error_char_entity);
			break;
		case 1002:
			handler.activity.postStatusMessage(ResourceIds.string.mlxa_livesdk_error_config_server_addr);
			break;
		case 1003:
			handler.activity.postStatusMessage(ResourceIds.string.mlxa_livesdk_error_identity);
			break;
		case 1004:
			handler.activity.postStatusMessage(ResourceIds.string.mlxa_livesdk_error_app_id);
			break;
		case 1005:
			handler.activity.postStatusMessage(ResourceIds.string.mlxa_livesdk_error_app_key);
			break;
		case 1006:
			handler.activity.postStatusMessage(ResourceIds.string.mlxa_livesdk_error_confidential_key);
			break;
		case 1007:
			handler.activity.postStatusMessage(ResourceIds.string.mlxa_livesdk_error_psw);
			break;
		case 1008:
			handler.activity.postStatusMessage(ResourceIds.string.mlxa_livesdk_error_package_name);
			break;
		case 2000:
			handler.activity.postStatusMessage(ResourceIds.string.mlxa_livesdk_error_sign_info);
			break;
		case 2001:
			handler.activity.postStatusMessage(ResourceIds.string.mlxa_livesdk_error_user_name);
			break;

		default:
			break;
		}
		// The generic login-failure message is posted after the switch whenever no dialog is
		// showing, so one error can post two messages. For example, code 1003 with dialogShowing
		// false posts the identity error and then the default login error.
		if (!PlayVideoActivity.dialogShowing) {
			handler.activity.postStatusMessage(ResourceIds.string.mlxa_livesdk_error_default_login);
		}
	}

}
