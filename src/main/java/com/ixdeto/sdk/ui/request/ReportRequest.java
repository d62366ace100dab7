/*
 * Turns a report reply into a ReportInfo whose report flag is the "data" value of the first
 * non-null "results" entry, posting to the shared base URL from UIConstants.
 */
package com.ixdeto.sdk.ui.request;

import com.ixdeto.sdk.core.common.request.cmd.LetvCmdPostRequest;
import com.ixdeto.sdk.core.util.DebugLog;
import com.ixdeto.sdk.ui.bean.ReportInfo;
import com.ixdeto.sdk.ui.util.UIConstants;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReportRequest extends LetvCmdPostRequest{
	private final String TAG="ReportRequest";
	public ReportRequest() {
		
	}

	@Override
	public Object parser(Object response) {
		ReportInfo reportInfo = null;
		try {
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
           
			reportInfo = new ReportInfo();
			// If "data" is missing, getString throws and the catch below returns null rather than
			// a ReportInfo with no flag.
			reportInfo.setIsReport(temp.getString("data"));
			
		} catch (Exception e) {
			DebugLog.logErr(TAG, e.getMessage());
			reportInfo = null;
		}
		
		return reportInfo;
	}

	@Override
	public String getUrl() {
		
		return UIConstants.getBaseUrl();
	}
}
