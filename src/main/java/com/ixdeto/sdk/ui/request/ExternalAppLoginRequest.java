/*
 * Parses an external-app login response into a LoginUserInfo. Unlike the other parsers here, a
 * missing data or bean object returns an empty LoginUserInfo instead of null. An "error" key in
 * data returns an object holding only that message. Only null input or a thrown exception gives
 * null.
 */
package com.ixdeto.sdk.ui.request;

import com.ixdeto.sdk.core.common.request.cmd.LetvCmdPostRequest;
import com.ixdeto.sdk.core.util.DebugLog;
import com.ixdeto.sdk.ui.bean.LoginUserInfo;
import com.ixdeto.sdk.ui.util.UIConstants;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 外部APP登陆
 */
public class ExternalAppLoginRequest extends LetvCmdPostRequest {
	private final String TAG = "GetLiveCloseInfoRequest";

	@Override
	public Object parser(Object obj) {
		if (obj == null){
        	return null;  
        }
		LoginUserInfo userInfo;
		try {
			// Created before parsing so that the early returns for a missing data or bean object
			// can hand back an empty object.
			userInfo = new LoginUserInfo();
			JSONObject jsonObj = new JSONObject((String) obj);

			if (jsonObj ==null){
				return userInfo;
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
				return userInfo;
			}

			// An error short-circuits the parse: bean fields are not read even when present.
			if (dataObj.has("error")) {// 错误信息
				userInfo.setError(dataObj.getString("error"));
				return userInfo;
			}

			JSONObject beanObj = null;
			if (dataObj.has("bean")) {
				beanObj = dataObj.getJSONObject("bean");
			}

			if (beanObj == null) {
				return userInfo;
			}
			
			if(beanObj.has("uid")){
				userInfo.setUid(beanObj.getString("uid"));
			}
			if(beanObj.has("nickname")){
				userInfo.setNickName(beanObj.getString("nickname"));
			}
			if(beanObj.has("picture")){
				// picture may hold comma-separated values. With two or more parts the second is
				// used, otherwise the only one: "a.jpg,b.jpg" gives b.jpg and "a.jpg" gives a.jpg.
				// A string of only commas splits into no parts and leaves picture unset.
				String[] strs = beanObj.getString("picture").split(",");
				if(strs.length>0){
					if(strs.length>=2){
						userInfo.setPicture(strs[1]);						
					}else{
						userInfo.setPicture(strs[0]);
					}
				}
			}
			if(beanObj.has("email")){
				userInfo.setEmail(beanObj.getString("email"));
			}
			if(beanObj.has("mobile")){
				userInfo.setMobile(beanObj.getString("mobile"));
			}
			if(beanObj.has("username")){
				userInfo.setUserName(beanObj.getString("username"));
			}
			if(beanObj.has("role")){
				userInfo.setRole(beanObj.getInt("role"));
			}
			// role and status are read as ints; a value that is not numeric throws, and the whole
			// result becomes null.
			if(beanObj.has("status")){//账号是否可用
				userInfo.setStatus(beanObj.getInt("status"));
			}

		} catch (Exception e) {
			DebugLog.logErr(TAG, e.getMessage());
			return null;
		}

		return userInfo;
	}

	@Override
	public String getUrl() {

		return UIConstants.getBaseUrl();
	}

}
