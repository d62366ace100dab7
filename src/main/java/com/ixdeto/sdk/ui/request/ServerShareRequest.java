/*
 * Posts a server-side share and reads back the "result" string of the first non-null entry in the
 * reply's "results" array into a DefaultInfo. The target is the shared base URL from UIConstants.
 */
package com.ixdeto.sdk.ui.request;

import com.ixdeto.sdk.core.common.request.cmd.LetvCmdPostRequest;
import com.ixdeto.sdk.core.util.DebugLog;
import com.ixdeto.sdk.ui.bean.DefaultInfo;
import com.ixdeto.sdk.ui.util.UIConstants;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * <p>
 * 服务端分享操作
 * </p>
 */
public class ServerShareRequest extends LetvCmdPostRequest {
    private final String TAG = "ServerShareRequest";

    public ServerShareRequest() {

    }

    @Override
    public Object parser(Object response) {
        DefaultInfo result = null;
        try {
            DebugLog.log("login", "UserCenterOtherInfoParser_response=" + response);
        	JSONObject jsonObject = new JSONObject((String) response);
			if(jsonObject==null)
				return null;
			JSONArray results = null;
			if (jsonObject.has("results")) {
				 results = jsonObject.getJSONArray("results"); 
			}
			JSONObject temp = null;
			// The bean is built before the lookup. Any exception below, including a missing
			// "result" key, makes the catch return null, so a caller never receives a DefaultInfo
			// without a result.
			result = new DefaultInfo();
			if(results!=null){			
			for(int i=0;i<results.length();i++){
				temp = (JSONObject) results.get(i);
				if(temp!=null)
					break;
			}}
			result.setResult(temp.getString("result"));
			
        } catch (Exception e) {
            DebugLog.logErr(TAG, e.getMessage());
            return null;
        }
        return result;
    }

    @Override
    public String getUrl() {
        return UIConstants.getBaseUrl();
    }
}
