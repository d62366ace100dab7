/*
 * Posts a screen switch for a double live session to the shared base URL. It reads
 * "mainScreenStreamId" from the "data" object of the first non-null "results" entry into a
 * SwitchDoubleLiveBean.
 */
package com.ixdeto.sdk.ui.request;

import com.ixdeto.sdk.core.common.request.cmd.LetvCmdPostRequest;
import com.ixdeto.sdk.core.util.DebugLog;
import com.ixdeto.sdk.ui.bean.SwitchDoubleLiveBean;
import com.ixdeto.sdk.ui.util.UIConstants;

import org.json.JSONArray;
import org.json.JSONObject;

public class SwitchDoubleLiveScreenRequest extends LetvCmdPostRequest {
	private final String TAG="SwitchDoubleLiveScreenRequest";
    public SwitchDoubleLiveScreenRequest() {
        
    }

    @Override
    public Object parser(Object response) {
        // bean stays null unless the data below holds a main screen stream id, in which case
        // the method returns the built bean.
        SwitchDoubleLiveBean bean = null;
        try {
            // A null reply makes this line throw, so the catch logs it and the method returns
            // null.
            DebugLog.log("getDoyenInfo", "DoyenInfo_response=" + response.toString());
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
            // A reply without a "data" object falls through here and returns the still-null bean.
            if(_TDATA==null)
            {
            } 
            else
            {
	            if(_TDATA.has("mainScreenStreamId"))
	            {
	            	// The bean is created before the id is read. If getInt throws on a non-numeric
	            	// id, the already-built bean keeps its default field value.
	            	bean = new SwitchDoubleLiveBean();
	            	bean.mainScreenStreamId = _TDATA.getInt("mainScreenStreamId");
	            }
            } 
        } catch (Exception e) {
            // The catch only logs and does not reset bean, so whatever was assigned before the
            // failure is returned.
            DebugLog.logErr(TAG, e.getMessage());
        }
        return bean;
    }

    @Override
    public String getUrl() {
        return UIConstants.getBaseUrl();
    }
}
