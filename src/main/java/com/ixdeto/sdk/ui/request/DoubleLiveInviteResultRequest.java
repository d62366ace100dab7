/*
 * Parses the response to a double-live invite into a DoubleLiveInviteResultInfo and stamps it with
 * the program id given at construction. The "data" object of the first non-null "results" entry
 * supplies the activity, chat server, status, cloud user, push URL, room and stream fields, each
 * copied only when present. Null input, a missing data object or any parse failure yields null.
 */
package com.ixdeto.sdk.ui.request;

import com.ixdeto.sdk.core.common.request.cmd.LetvCmdPostRequest;
import com.ixdeto.sdk.core.util.DebugLog;
import com.ixdeto.sdk.ui.bean.DoubleLiveInviteResultInfo;
import com.ixdeto.sdk.ui.util.UIConstants;

import org.json.JSONArray;
import org.json.JSONObject;

public class DoubleLiveInviteResultRequest extends LetvCmdPostRequest {
	private final String TAG = DoubleLiveInviteResultRequest.class
			.getSimpleName();

	/**
	 * Not read from the response; copied into each parsed result so callers know which program it
	 * belongs to.
	 */
	private String programId;

	public DoubleLiveInviteResultRequest(String programId) {
		this.programId = programId;
	}

	@Override
	public Object parser(Object data) {
		if (data == null) {
			return null;
		}

		DoubleLiveInviteResultInfo doubleLiveInviteResultInfo;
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
			if (resultsObj.has("data")) {
				dataObj = resultsObj.getJSONObject("data");
			}

			if (dataObj == null) {
				return null;
			}

			doubleLiveInviteResultInfo = new DoubleLiveInviteResultInfo();

			// Set before the optional fields, so a result that has none of them still names its
			// program.
			doubleLiveInviteResultInfo.programId = this.programId;

			if (dataObj.has("activityId")) {
				doubleLiveInviteResultInfo.activityId = dataObj
						.getString("activityId");
			}
			if (dataObj.has("chatServer")) {
				doubleLiveInviteResultInfo.chatServer = dataObj
						.getString("chatServer");
			}
			if (dataObj.has("doubleLiveStatus")) {
				doubleLiveInviteResultInfo.doubleLiveStatus = dataObj
						.getInt("doubleLiveStatus");
			}
			if (dataObj.has("letvCloudUserId")) {
				doubleLiveInviteResultInfo.letvCloudUserId = dataObj
						.getString("letvCloudUserId");
			}
			if (dataObj.has("pushurl2")) {
				doubleLiveInviteResultInfo.pushurl2 = dataObj
						.getString("pushurl2");
			}
			if (dataObj.has("roomId")) {
				// roomId is read as an int; a value that is not numeric throws, and the whole
				// result becomes null.
				doubleLiveInviteResultInfo.roomId = dataObj.getInt("roomId");
			}
			// The server key streamId1 fills the field streamId, while streamId2 keeps its name.
			if (dataObj.has("streamId1")) {
				doubleLiveInviteResultInfo.streamId = dataObj.getString("streamId1");
			}
			if (dataObj.has("streamId2")) {
				doubleLiveInviteResultInfo.streamId2 = dataObj.getString("streamId2");
			}


		} catch (Exception e) {
			DebugLog.logErr(TAG, e.getMessage());
			doubleLiveInviteResultInfo = null;
		}

		return doubleLiveInviteResultInfo;
	}

	@Override
	public String getUrl() {
		return UIConstants.getBaseUrl();
	}

}
