/*
 * Parses a response string into a DoubleLiveInviteInfo that holds only invitedUserStatus, taken
 * from the "data" object of the first non-null "results" entry. It returns null for null input,
 * for a missing data object, or when any parse step throws. getUrl uses the shared base URL.
 */
package com.ixdeto.sdk.ui.request;

import com.ixdeto.sdk.core.common.request.cmd.LetvCmdPostRequest;
import com.ixdeto.sdk.core.util.DebugLog;
import com.ixdeto.sdk.ui.bean.DoubleLiveInviteInfo;
import com.ixdeto.sdk.ui.util.UIConstants;

import org.json.JSONArray;
import org.json.JSONObject;

public class DoubleLiveInviteRequest extends LetvCmdPostRequest {
	private final String TAG = DoubleLiveInviteRequest.class
			.getSimpleName();

	@Override
	public Object parser(Object data) {
		if (data == null){
			return null;
		}
		DoubleLiveInviteInfo doubleLiveInviteInfo;

		try {

			JSONObject jsonObj = new JSONObject((String) data);

			if (jsonObj == null) {
				return null;
			}

			JSONArray resultsArray = null;
			if (jsonObj.has("results")) {
				resultsArray = jsonObj.getJSONArray("results");
			}

			JSONObject resultsObj = null;
			if (resultsArray != null) {
				for (int i = 0; i < resultsArray.length(); i++) {
					resultsObj = (JSONObject) resultsArray.get(i);
					if (resultsObj != null) {
						break;
					}
				}
			}

			JSONObject dataObj = null;
			// Here "data" must be a JSON object; an array under that key throws, and the method
			// returns null.
			if (resultsObj.has("data")) {
				dataObj = resultsObj.getJSONObject("data");
			}

			if (dataObj == null) {
				return null;
			}

			doubleLiveInviteInfo = new DoubleLiveInviteInfo();

			// Without this key the info is still returned, with invitedUserStatus at its default.
			if (dataObj.has("invitedUserStatus")) {
				doubleLiveInviteInfo.invitedUserStatus = dataObj
						.getInt("invitedUserStatus");
			}

		} catch (Exception e) {
			DebugLog.logErr(TAG, e.getMessage());
			return null;
		}

		return doubleLiveInviteInfo;
	}

	@Override
	public String getUrl() {
		return UIConstants.getBaseUrl();
	}

}
