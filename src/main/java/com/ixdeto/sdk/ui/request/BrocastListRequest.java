/*
 * Parses a response string into a BrocastInfoList. It takes the first non-null entry of the
 * "results" array, reads that entry's "data" array, and copies the known keys of each element into
 * a BrocastInfo. A missing key leaves that field at its default. Any parse error is logged and
 * yields null, and getUrl points the request at the base URL from UIConstants.
 */
package com.ixdeto.sdk.ui.request;

import com.ixdeto.sdk.core.common.request.cmd.LetvCmdPostRequest;
import com.ixdeto.sdk.core.util.DebugLog;
import com.ixdeto.sdk.ui.bean.BrocastInfo;
import com.ixdeto.sdk.ui.bean.BrocastInfoList;
import com.ixdeto.sdk.ui.util.UIConstants;

import org.json.JSONArray;
import org.json.JSONObject;

public class BrocastListRequest extends LetvCmdPostRequest {
	private final String TAG = "BrocastListRequest";

	@Override
	public Object parser(Object data) {
		if (data == null) {
			return null;
		}
		
		BrocastInfoList bl;
		try {
			bl =  new BrocastInfoList();
			JSONObject jsonObj = new JSONObject((String)data);
			
			if (jsonObj == null){
				return null;
			}
			
			JSONArray resultsArray = null;
			if (jsonObj.has("results")) {
				resultsArray = jsonObj.getJSONArray("results");
			}
			
			// The loop keeps the first element that is not null; if results is absent or empty,
			// resultsObj stays null, the has() call below throws, and the catch returns null.
			JSONObject resultsObj = null;
			if (resultsArray != null) {
				for (int i = 0; i < resultsArray.length(); i++) {
					resultsObj = (JSONObject) resultsArray.get(i);
					if (resultsObj != null) {
						break;
					}
				}
			}
			
			JSONArray dataArray = null;
			if (resultsObj.has("data")) {
				dataArray = resultsObj.getJSONArray("data");
			}
			
			// A missing "data" returns null, while an empty data array returns the empty list, so
			// callers can tell no data from no items.
			if (dataArray == null){
				return null;
			}
			
			int length = dataArray.length();
			if(length == 0){
				return bl;
			}
			for(int i=0;i<length;i++){
			
				// getJSONObject throws when an element is not an object, which discards the whole
				// list rather than that one item.
				JSONObject dataObj = dataArray.getJSONObject(i);
				BrocastInfo info = new BrocastInfo();
				if(dataObj.has("likeNum")){
					info.setLikeNum(dataObj.getInt("likeNum"));
				}
				// Server keys map to setters with other names: pType to type, pDesc to desc, pName
				// to name.
				if(dataObj.has("pType")){
					info.setType(dataObj.getInt("pType"));
				}
				if(dataObj.has("picture")){
					info.setPicture(dataObj.getString("picture"));
				}
				if(dataObj.has("status")){
					info.setStatus(dataObj.getInt("status"));
				}
				if(dataObj.has("watchNum")){
					info.setWatchNum(dataObj.getInt("watchNum"));
				}
				if(dataObj.has("pDesc")){
					info.setDesc(dataObj.getString("pDesc"));
				}
				if(dataObj.has("pName")){
					info.setName(dataObj.getString("pName"));
				}
				if(dataObj.has("id")){
					info.setId(dataObj.getInt("id"));
				}if(dataObj.has("playTime")){
					info.setPlayTime(dataObj.getString("playTime"));
				}if(dataObj.has("startTime")){
					info.setStartTime(dataObj.getString("startTime"));
				}if(dataObj.has("isCarousel")){
					info.setIsCarousel(dataObj.getInt("isCarousel"));
				}
				
				bl.add(info);
			}
			
	
		} catch (Exception e) {
			DebugLog.logErr(TAG, e.getMessage());
			bl = null;
		}
             
		return bl;
	}

	@Override
	public String getUrl() {
		return UIConstants.getBaseUrl();
	}
}
