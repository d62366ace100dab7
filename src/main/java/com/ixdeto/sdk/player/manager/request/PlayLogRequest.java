/*
 * Sends a GET to a complete URL supplied under the "url" parameter and returns the raw reply
 * unparsed; getUrl yields null when that parameter is absent.
 */
package com.ixdeto.sdk.player.manager.request;

import com.ixdeto.sdk.core.common.request.LetvGetRequest;

import java.util.Map;

public class PlayLogRequest extends LetvGetRequest {

	@Override
	public Object parser(Object object) {
		if (null != object)
			return object;
		return null;
	}

	@Override
	public String getUrl() {
		Map<String, String> urlParamsMap = getUrlParamsMap();
		if (urlParamsMap != null && urlParamsMap.containsKey("url"))
			return getUrlParamsMap().get("url");
		return null;
	}

}
