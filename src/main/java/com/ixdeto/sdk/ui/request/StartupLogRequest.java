/*
 * A GET request whose target is the complete address stored under "url" in its URL parameter map,
 * as RequestHelper.startUpLogRequest sets it. The reply is passed through unparsed.
 */
package com.ixdeto.sdk.ui.request;

import com.ixdeto.sdk.core.common.request.LetvGetRequest;
import com.ixdeto.sdk.core.util.DebugLog;

import java.util.Map;

public class StartupLogRequest extends LetvGetRequest{

	@Override
	public Object parser(Object response) {
		if(response==null)
			return null;
		else
			return response;
	}

	@Override
	public String getUrl() {
		String url = null;
		Map<String, String> map = getUrlParamsMap();
		// Without a map or a "url" entry, getUrl returns null.
		if(map!=null && map.containsKey("url")){
			url = map.get("url");
			DebugLog.log("url", url);
		}
		return url;
	}

}
