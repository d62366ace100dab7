/*
 * Parses the reply to a finished-program request into a ProgramEndInfo and posts to the shared
 * base URL from UIConstants. The parent LetvCmdPostRequest calls parser with the raw reply string.
 * parser takes the first non-null entry of the reply's "results" array and reads that entry's
 * "data" object. The result is either an error message or a set of counters, a duration and a
 * share link.
 */
package com.ixdeto.sdk.ui.request;

import com.ixdeto.sdk.core.common.request.cmd.LetvCmdPostRequest;
import com.ixdeto.sdk.core.util.DebugLog;
import com.ixdeto.sdk.ui.bean.ProgramEndInfo;
import com.ixdeto.sdk.ui.util.UIConstants;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProgramEndRequest extends LetvCmdPostRequest{
	private final String TAG="ProgramEndRequest";
	public ProgramEndRequest() {
		
	}

	@Override
	public Object parser(Object response) {
		ProgramEndInfo endInfo = null;
		try {
			// A null reply gives null. A reply that parses but has no "data" object gives an empty
			// ProgramEndInfo, so callers can tell no reply from no fields.
			if(response==null)
				return null;
			
			endInfo = new ProgramEndInfo();
			JSONObject jsonObject = new JSONObject((String) response);
			if(jsonObject==null)
				return endInfo;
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
            	return endInfo;
            }
            // When "data" carries "error", every other key is skipped, so the bean then holds only
            // the error text.
            if (_TDATA.has("error")) {
            	endInfo.setError(_TDATA.getString("error"));
            }
            else
            {
	            if (_TDATA.has("comments")) {
	            	endInfo.setCommentsNum(_TDATA.getInt("comments"));  
	            } 
	            if (_TDATA.has("duration")) {
	            	endInfo.setDuration(_TDATA.getString("duration"));  
	            } 
	            if (_TDATA.has("like")) {
	            	endInfo.setLikeNums(_TDATA.getInt("like"));  
	            } 
	            if (_TDATA.has("viewers")) {
	            	endInfo.setViewersNum(_TDATA.getInt("viewers"));
	            } 
	            if (_TDATA.has("shareUrl")) {
	            	endInfo.setShareUrl(_TDATA.getString("shareUrl"));
	            } 
	            
	            if (_TDATA.has("watchCount")) {
	            	endInfo.setWatchCount(_TDATA.getInt("watchCount"));
	            }
            }
		} catch (Exception e) {
			// Any parse failure, such as a non-numeric "comments", is logged and the result is
			// reset to null, even if some fields were already set.
			DebugLog.logErr(TAG, e.getMessage());
			endInfo = null;
		}
		return endInfo;
	}

	@Override
	public String getUrl() {
		
		return UIConstants.getBaseUrl();
	}
}
