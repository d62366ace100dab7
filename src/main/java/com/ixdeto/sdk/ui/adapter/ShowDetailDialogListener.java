/*
 * Fetches one user's profile when a view is clicked and shows it in a follow dialog. onClick wraps
 * the stored uid in a single "userAccount" command and sends it through UserInfoRequest. Both
 * callbacks record the time from click to response under the "userAccount" key in SPManager. A
 * parsed result fills either the dialog given to the constructor or a newly opened FollowDialog. A
 * failed parse or some error codes produce a toast.
 */
package com.ixdeto.sdk.ui.adapter;

import android.app.Activity;
import android.view.View;

import com.ixdeto.sdk.core.common.callback.LetvCallback.OnLetvErrorListener;
import com.ixdeto.sdk.core.common.callback.LetvCallback.OnLetvSuccessListener;
import com.ixdeto.sdk.core.common.request.cmd.bean.CmdBody;
import com.ixdeto.sdk.core.common.request.cmd.bean.CmdData;
import com.ixdeto.sdk.core.http.exception.HttpException;
import com.ixdeto.sdk.core.util.DebugLog;
import com.ixdeto.sdk.ui.bean.UserInfo;
import com.ixdeto.sdk.ui.core.R;
import com.ixdeto.sdk.ui.header.CmdHeader;
import com.ixdeto.sdk.ui.request.UserInfoRequest;
import com.ixdeto.sdk.ui.util.SPManager;
import com.ixdeto.sdk.ui.util.ToastUtil;
import com.ixdeto.sdk.ui.window.FollowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShowDetailDialogListener implements View.OnClickListener {
	private final String TAG="ShowDetailDialogListener";
	Activity activity;
	int uid;
	/**
	 * May be null; when set, the fetched data is loaded into this existing dialog instead of
	 * opening a new one.
	 */
	FollowDialog fDialog;

	public ShowDetailDialogListener(Activity _con, int _uid, FollowDialog _fDialog) {
		uid = _uid;
		fDialog =_fDialog;
		activity=_con;
	}

	@Override
	public void onClick(View v) {
		final UserInfoRequest request;
		// The time is taken before the request is built, so the recorded cost also covers building
		// the command. The callbacks read this local value.
		long currentTimeMillis = System.currentTimeMillis();
		Map<String, String> taskMap = new HashMap<String, String>();
		taskMap.put("userId", uid + "");
		CmdBody body = new CmdBody();
		body.cmd = "userAccount";
		body.data = taskMap;
		List<CmdBody> cmds = new ArrayList<CmdBody>();
		cmds.add(body);
		// The header carries the cost stored by the previous "userAccount" call, because this
		// call's cost is recorded only when a callback runs.
		CmdHeader header = new CmdHeader(activity, SPManager.getTimeCost(activity, "userAccount"));
		CmdData data = new CmdData(cmds, header);
		request = new UserInfoRequest();
		request.execute(data, null, new OnLetvSuccessListener() {
			
			@Override
			public void onSuccess(Object result) {
				long onSuccessTime = System.currentTimeMillis();
				SPManager.setTimeCost(activity, "userAccount", currentTimeMillis, onSuccessTime);
				// Parsing goes through the captured request object, which is why it is declared
				// final.
				UserInfo userInfo = (UserInfo) request.parser(result);
				if(userInfo==null){
					ToastUtil.showMessage(activity, R.string.error_toast_message_net_connect);
				}else{
					if(fDialog!=null){
						fDialog.setData(userInfo, uid+"");
					}else{
						new FollowDialog(activity, userInfo, uid + "").show();
					}
				}
			}
		}, new OnLetvErrorListener() {

			@Override
			public void onError(HttpException error) {
				long onErrorTime = System.currentTimeMillis();
				SPManager.setTimeCost(activity, "userAccount", currentTimeMillis, onErrorTime);
				DebugLog.logErr(TAG, error.getMessage());
				// Codes 1001, 1002 and 1004 to 1008 show error_toast_message_net_connect, and 1003
				// shows nonetwork. Any other code is only logged.
				switch (error.getErrorCode()) {
				case 1001:
				case 1004:
				case 1005:
				case 1006:
				case 1007:
				case 1008:
					ToastUtil.showMessage(activity, R.string.error_toast_message_net_connect);
					break;
				case 1002:
					ToastUtil.showMessage(activity, R.string.error_toast_message_net_connect);
					break;
				case 1003:
					ToastUtil.showMessage(activity, R.string.nonetwork);
					break;
				default:
					break;
				}
			}
		});
		
	}
}
