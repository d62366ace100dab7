/*
 * Posts a stop request for a double live session and returns the Integer "doubleLiveStatus" from
 * the "data" object. That object comes from the first non-null entry of the reply's "results"
 * array. The target is the shared base URL from UIConstants.
 */
package com.ixdeto.sdk.ui.request;

import com.ixdeto.sdk.core.common.request.cmd.LetvCmdPostRequest;
import com.ixdeto.sdk.core.util.DebugLog;
import com.ixdeto.sdk.ui.util.UIConstants;

import org.json.JSONArray;
import org.json.JSONObject;

public class StopDoubleLiveRequest extends LetvCmdPostRequest {
	private final String TAG="StopDoubleLiveRequest";
    public StopDoubleLiveRequest() {
        
    }

    @Override
    public Object parser(Object response) {
        // status starts null and is read from the data object in the else branch below.
        Integer status = null;
        try {
            DebugLog.log("getDoyenInfo", "DoyenInfo_response=" + response);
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
            	// A reply entry without a "data" object yields null, the same value a parse
            	// failure gives.
            	return null;
            }
            if (status!=null) {  
            } 
            else
            {
	            // A "data" object lacking "doubleLiveStatus" yields 0, not null. For example,
	            // {"data":{}} returns 0 and {"data":{"doubleLiveStatus":2}} returns 2.
	            status = _TDATA.has("doubleLiveStatus")?_TDATA.getInt("doubleLiveStatus"):0;
            } 
            
        } catch (Exception e) {
            DebugLog.logErr(TAG, e.getMessage());
            // Any exception, such as a non-numeric status, is logged and turns the result into
            // null.
            status = null;
        }
        return status;
    }

    @Override
    public String getUrl() {
        return UIConstants.getBaseUrl();
    }
}
