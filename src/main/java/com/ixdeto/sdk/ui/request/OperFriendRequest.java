/*
 * Reads the outcome of a friend operation from a command-POST reply. results[0].data.status
 * becomes the OperFriendInfo status, with 0 used when that key is absent, and any exception is
 * logged and yields null.
 */
package com.ixdeto.sdk.ui.request;

import com.ixdeto.sdk.core.common.request.cmd.LetvCmdPostRequest;
import com.ixdeto.sdk.core.util.DebugLog;
import com.ixdeto.sdk.ui.bean.OperFriendInfo;
import com.ixdeto.sdk.ui.util.UIConstants;

import org.json.JSONArray;
import org.json.JSONObject;

public class OperFriendRequest extends LetvCmdPostRequest{
	
	private final String TAG = "OperFriendRequest";
	@Override
	public String getUrl() {
		return UIConstants.getBaseUrl();
	}

	@Override
	public Object parser(Object rawResponse) {
		OperFriendInfo mOperFriendInfo = null;

		try {
			// Logs the raw reply before parsing. There is no null check, so a null reply reaches
			// the JSONObject constructor, and any exception it throws is caught and gives null.
			DebugLog.log("login", "OperFriendsParser_response=" + rawResponse);
			String response = (String) rawResponse;
			JSONObject jsonObj = new JSONObject(response);
			if (jsonObj == null)
				return null;
			JSONObject resultsObj = null;
			if (jsonObj.has("results")) {
				JSONArray arr = jsonObj.getJSONArray("results");
				if (arr != null) {
					for (int i = 0; i < arr.length(); i++) {
						// Takes the first element; an empty "results" leaves resultsObj null and
						// the has() call below throws.
						resultsObj = (JSONObject) arr.get(i);
						if (resultsObj != null) {
							break;
						}
					}
				}
			}

			mOperFriendInfo = new OperFriendInfo();
			JSONObject dataObj = null;
			// If "data" is missing, dataObj stays null and the has() below throws, so the method
			// returns null instead of status 0.
			if (resultsObj.has("data")) {
				dataObj = resultsObj.getJSONObject("data");
			}

			if (dataObj.has("status")) {
				mOperFriendInfo.setStatus(dataObj.getInt("status"));
			} else {
				mOperFriendInfo.setStatus(0);
			}
		} catch (Exception e) {
			DebugLog.logErr(TAG, e.getMessage());
			mOperFriendInfo = null;
		}
		return mOperFriendInfo;
	}
}
