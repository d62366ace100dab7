/*
 * GETs the address held in the "url" request parameter, or supplies null when the parameter map
 * lacks it, and parser hands back the raw response as is.
 */
package com.ixdeto.sdk.pushstream.manager.request;

import com.ixdeto.sdk.core.common.request.LetvGetRequest;

import java.util.Map;

public class PushIngLogRequest extends LetvGetRequest
{
	@Override
	public String getUrl()
	{
		Map<String, String> map = getUrlParamsMap();
		if ((map != null) && (map.containsKey("url")))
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
