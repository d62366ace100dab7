/*
 * Sends a GET to whatever address the caller stored under the "url" parameter, giving no URL when
 * that entry or the map is absent, and passes the response back unchanged.
 */
package com.ixdeto.sdk.pushstream.manager.request;

import com.ixdeto.sdk.core.common.request.LetvGetRequest;

import java.util.Map;

public class PushEndLogRequest extends LetvGetRequest
{

	public PushEndLogRequest()
	{
	}

	@Override
	public String getUrl()
	{
		Map<String, String> map = getUrlParamsMap();
		if ((map != null) && map.containsKey("url"))
		{
			return getUrlParamsMap().get("url");
		}
		else
		{
			return null;
		}
	}

	@Override
	public Object parser(Object response)
	{
		if (response == null)
		{
			return null;
		}
		return response;
	}
}
