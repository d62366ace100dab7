/*
 * Resolves a host to an IPv4 address through an HTTP lookup. getUrl appends the request's URL
 * parameters to a fixed endpoint. parser turns the plain-text reply into a LiveIPInfo, filling ip
 * only when the reply holds a valid IPv4 address.
 */
package com.ixdeto.sdk.player.manager.request;

import android.text.TextUtils;

import com.ixdeto.sdk.core.common.request.LetvGetRequest;
import com.ixdeto.sdk.core.util.DebugLog;
import com.ixdeto.sdk.core.util.StringUtil;
import com.ixdeto.sdk.player.manager.bean.LiveIPInfo;

import org.apache.http.conn.util.InetAddressUtils;

public class GetIpRequest extends LetvGetRequest{
	
	private static final String TAG = "GetIpRequest";

	@Override
	public Object parser(Object obj) {
		// Stays null for a null or empty reply; any other reply yields an object, even if ip stays
		// unset.
		LiveIPInfo liveIPInfo = null;
		if (null != obj) {
			String jsonString = (String) obj;
			DebugLog.log("HttpLiveInfoRequest", jsonString);
			try {
				if (!TextUtils.isEmpty(jsonString)) {
					liveIPInfo = new LiveIPInfo();
					if (jsonString.contains(";")) {
						String ip = jsonString.substring(0, jsonString.indexOf(";"));
						if (InetAddressUtils.isIPv4Address(ip)) {
							liveIPInfo.ip = ip;
						}
					} else {
						if (InetAddressUtils.isIPv4Address(jsonString)) {
							liveIPInfo.ip = jsonString;
						}
					}
				} 
			} catch (Exception e) {
				DebugLog.logErr(TAG, e.getMessage());
			}
		}
		return liveIPInfo;
	}

	@Override
	public String getUrl() {
		return StringUtil.organizeUrl("http://hdns.lecloud.com/d", getUrlParamsMap());
	}

}
