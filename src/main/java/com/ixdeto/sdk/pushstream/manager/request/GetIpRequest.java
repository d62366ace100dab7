/*
 * Sends a GET to the IP base URL with this request's parameters and turns the plain-text reply
 * into a LiveIPInfo that holds the raw text and, when valid, a leading IPv4 address.
 */
package com.ixdeto.sdk.pushstream.manager.request;

import android.text.TextUtils;

import com.ixdeto.sdk.core.common.request.LetvGetRequest;
import com.ixdeto.sdk.core.util.DebugLog;
import com.ixdeto.sdk.core.util.StringUtil;
import com.ixdeto.sdk.pushstream.manager.bean.LiveIPInfo;
import com.ixdeto.sdk.pushstream.manager.util.LiveConstants;

import org.apache.http.conn.util.InetAddressUtils;

public class GetIpRequest extends LetvGetRequest
{

	public GetIpRequest()
	{
	}

	@Override
	public String getUrl()
	{
		return StringUtil.organizeUrl(LiveConstants.getIPBaseUrl(), getUrlParamsMap());
	}

	@Override
	public Object parser(Object response)
	{
		LiveIPInfo info = null;
		if (null != response)
		{
			String data = (String) response;
			DebugLog.log("HttpLiveInfoRequest", data);
			try
			{
				if (!TextUtils.isEmpty(data))
				{
					info = new LiveIPInfo();
					info.ips = data;
					// For a reply like "A;B", only A (the text before the first semicolon) is
					// tested, while ips still keeps the whole "A;B".
					if (data.contains(";"))
					{
						String ip = data.substring(0, data.indexOf(";"));
						if (InetAddressUtils.isIPv4Address(ip))
						{
							info.ip = ip;
						}
					}
					else
					{
						if (InetAddressUtils.isIPv4Address(data))
						{
							info.ip = data;
						}
					}
				}
			}
			catch (Exception e)
			{
				String error = e.getMessage();
				DebugLog.logErr(TAG, error);
			}
		}
		// Null for a null or empty reply; otherwise non-null, with ip left unset when the
		// candidate is not IPv4.
		return info;
	}

	private static final String TAG = "GetIpRequest";
}
