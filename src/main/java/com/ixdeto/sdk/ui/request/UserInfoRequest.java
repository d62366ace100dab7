/*
 * Parses a user profile reply into UserInfo from the first non-null entry of the "results" array.
 * Profile strings (icon, nickname, introduction, role, user id) come from the nested "user"
 * object. Counters and "status" come from the "data" object itself. The request posts to the
 * shared base URL from UIConstants.
 */
package com.ixdeto.sdk.ui.request;

import com.ixdeto.sdk.core.common.request.cmd.LetvCmdPostRequest;
import com.ixdeto.sdk.core.util.DebugLog;
import com.ixdeto.sdk.ui.bean.UserInfo;
import com.ixdeto.sdk.ui.util.UIConstants;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserInfoRequest extends LetvCmdPostRequest{
	private final String TAG="UserInfoRequest";
	public UserInfoRequest() {
		
	}

	@Override
	public Object parser(Object response) {
		UserInfo info = null;
		try {
			// A null reply returns null before any parsing.
			if(response==null)
				return null;
			JSONObject jsonObject = new JSONObject((String) response);
			if(jsonObject==null)
				return null;
			JSONArray results = null;
			if (jsonObject.has("results")) {
				 results = jsonObject.getJSONArray("results"); 
			}
			JSONObject temp = null;
			if(results!=null){			
			for(int i=0;i<results.length();i++){
				temp = (JSONObject) results.get(i);
				if(temp!=null)
					break;
			}}
			JSONObject _TDATA = null;
            if (temp.has("data")) {
            	_TDATA = temp.getJSONObject("data"); 
            }
            if(_TDATA==null)
            {
            	// No "data" object means no UserInfo at all, not an empty one.
            	return null;
            }
            info = new UserInfo();
            // When "data" has no "user" object, temp still points at the results entry. The
            // profile keys are then looked up on that entry instead.
            if (_TDATA.has("user")) {
            	 temp = _TDATA.getJSONObject("user");
            } 
            if (temp.has("userIcon")) {
            	info.setUserIconUrl(temp.getString("userIcon")); 
            } 
            if (temp.has("nickName")) {
            	info.setUserName(temp.getString("nickName"));
            } 
            if (temp.has("introduce")) {
            	info.setDescription(temp.getString("introduce"));
            } 
            
            // Likes, following, followers and broadcasts are read from "data", not from "user".
            // For example, {"data":{"likeNum":5,"user":{}}} sets likeNum to 5.
            if (_TDATA.has("likeNum")) {
            	info.setLikeNum((_TDATA.getInt("likeNum")));
            }
            if (_TDATA.has("following")) {
            	info.setFollowing((_TDATA.getInt("following")));
            }
            if (_TDATA.has("follower")) {
            	info.setFollowers((_TDATA.getInt("follower")));
            }
            if (_TDATA.has("broadcast")) {
            	info.setBroadcasts((_TDATA.getInt("broadcast")));
            }
            // Like the icon and nickname, role and userId come from temp, which is the "user"
            // object when one exists.
            if (temp.has("role")) {
            	info.setRole((temp.getString("role")));
            }
            if (_TDATA.has("status")) {
            	info.setStatus((_TDATA.getString("status")));
            }
            if (temp.has("userId")) {
            	info.setUserId(temp.getString("userId"));
            }
			
		} catch (Exception e) {
			DebugLog.logErr(TAG, e.getMessage());
			// Any failure, such as a non-numeric counter, discards the partly filled bean and
			// returns null.
			info = null;
		}
		
		
		return info;
	}

	@Override
	public String getUrl() {
		
		return UIConstants.getBaseUrl();
	}
}
