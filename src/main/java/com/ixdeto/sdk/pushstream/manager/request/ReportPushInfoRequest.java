/*
 * Fires a GET at the report base URL, built with StringUtil.organizeUrl from this request's
 * parameters. parser returns null for every reply, so only the sending matters.
 */
package com.ixdeto.sdk.pushstream.manager.request;

import com.ixdeto.sdk.core.common.request.LetvGetRequest;
import com.ixdeto.sdk.core.util.StringUtil;
import com.ixdeto.sdk.pushstream.manager.util.LiveConstants;

public class ReportPushInfoRequest extends LetvGetRequest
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
