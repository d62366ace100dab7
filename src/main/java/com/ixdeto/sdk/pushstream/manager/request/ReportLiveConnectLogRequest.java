/*
 * Issues a GET to the report base URL, joined with this request's parameter map by
 * StringUtil.organizeUrl. Because parser always returns null, the reply body is never handed to
 * callers.
 */
package com.ixdeto.sdk.pushstream.manager.request;

import com.ixdeto.sdk.core.common.request.LetvGetRequest;
import com.ixdeto.sdk.core.util.StringUtil;
import com.ixdeto.sdk.pushstream.manager.util.LiveConstants;

public class ReportLiveConnectLogRequest extends LetvGetRequest
{
	public static final String TAG = "ReportPushInfoRequest";

	@Override
	public String getUrl()
	{
		return StringUtil.organizeUrl(LiveConstants.getReportBaseUrl(), getUrlParamsMap());
	}

	@Override
	public Object parser(Object response)
	{
		return null;
	}

}
