/*
 * Sends a GET to the report base URL, combined with this request's parameter map through
 * StringUtil.organizeUrl. parser always returns null, so no reply content reaches callers.
 */
package com.ixdeto.sdk.pushstream.manager.request;

import com.ixdeto.sdk.core.common.request.LetvGetRequest;
import com.ixdeto.sdk.core.util.StringUtil;
import com.ixdeto.sdk.pushstream.manager.util.LiveConstants;

public class ReportDnsLogRequest extends LetvGetRequest
{
	public static final String TAG = "ReportDnsLogRequest";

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
