/*
 * Turns a command-POST reply into an OnLineUserInfoV2 holding a user count and a list of online
 * users. The reply is read as a JSON string, the first element of its "results" array is taken,
 * and that element's "data" object supplies both the count and the "userList" entries. Any parse
 * failure is logged and makes the whole result null.
 */
package com.ixdeto.sdk.ui.request;

import com.ixdeto.sdk.core.common.request.cmd.LetvCmdPostRequest;
import com.ixdeto.sdk.core.util.DebugLog;
import com.ixdeto.sdk.ui.bean.OnLineUserInfoV2;
import com.ixdeto.sdk.ui.bean.OnlineUserInfo;
import com.ixdeto.sdk.ui.bean.OnlineUserInfo.OnlineUser;
import com.ixdeto.sdk.ui.util.UIConstants;

import org.json.JSONArray;
import org.json.JSONObject;

public class JoinLivePeopleInfoRequest extends LetvCmdPostRequest {

	private final String TAG = "JoinLivePeopleInfoRequest";

	@Override
	public String getUrl() {
		return UIConstants.getBaseUrl();
	}

	@Override
	public Object parser(Object rawResponse) {
		OnLineUserInfoV2 mOnLineUserInfo = null;
		if (rawResponse == null) {
			return null;
		}

		try {
			String response = (String) rawResponse;
			JSONObject jsonObj = new JSONObject(response);
			if (jsonObj == null) {
				return null;
			}
			JSONObject resultsObj = null;
			if (jsonObj.has("results")) {
				JSONArray arr = jsonObj.getJSONArray("results");
				if (arr != null) {
					// Keeps the first element that casts to a non-null JSONObject; an absent or
					// empty "results" leaves resultsObj null, so the has() call below throws and
					// the catch returns null.
					for (int i = 0; i < arr.length(); i++) {
						resultsObj = (JSONObject) arr.get(i);
						if (resultsObj != null) {
							break;
						}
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

			mOnLineUserInfo = new OnLineUserInfoV2();

			// userCount is copied from the server and is not checked against the list length: with
			// {"userCount":2,"userList":[{"uid":"7"}]} the result has count 2 but holds only one
			// user.
			if (dataObj.has("userCount")) {
				mOnLineUserInfo.userCount = dataObj.getInt("userCount");
			}

			if (dataObj.has("userList")) {
				JSONArray mArray = dataObj.getJSONArray("userList");
				if (mArray != null) {
					int length = mArray.length();
					OnlineUserInfo<OnlineUser> mOnlineUserInfo = new OnlineUserInfo<OnlineUser>();
					for (int i = 0; i < length; i++) {
						OnlineUser mUser = new OnlineUser();
						// getJSONObject throws on a non-object entry, which discards the whole
						// result rather than skipping that entry.
						JSONObject mObject = mArray.getJSONObject(i);
						if (mObject.has("data")) {
							mUser.setData(mObject.getString("data"));
						}
						if (mObject.has("nickName")) {
							mUser.setNickName(mObject.getString("nickName"));
						}
						if (mObject.has("uid")) {
							mUser.setUid(mObject.getString("uid"));
						}
						if (mObject.has("picture")) {
							// The entry's "picture" key is stored as the user's avatar URL.
							mUser.setAvatarUrl(mObject.getString("picture"));
						}
						mOnlineUserInfo.add(mUser);
					}
					mOnLineUserInfo.userInfo = mOnlineUserInfo;
				}
			}
		} catch (Exception e) {
			DebugLog.logErr(TAG, e.getMessage());
			mOnLineUserInfo = null;
		}

		return mOnLineUserInfo;
	}

}
