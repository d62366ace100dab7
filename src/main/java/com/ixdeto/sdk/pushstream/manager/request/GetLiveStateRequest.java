/*
 * Posts a command to the push SDK base URL and extracts the stream status from the JSON reply into
 * a LiveStatusInfo. The status is read from results[0].data.liveInfo[0].status, and any exception
 * is logged and turned into null.
 */
package com.ixdeto.sdk.pushstream.manager.request;

import com.ixdeto.sdk.core.common.request.cmd.LetvCmdPostRequest;
import com.ixdeto.sdk.core.util.DebugLog;
import com.ixdeto.sdk.pushstream.manager.bean.LiveStatusInfo;
import com.ixdeto.sdk.pushstream.manager.util.LiveConstants;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetLiveStateRequest extends LetvCmdPostRequest
{
	private final String TAG = "GetLiveStateRequest";

	@Override
	public Object parser(Object response)
	{
		LiveStatusInfo liveStatusInfo = null;
		if (response == null)
		{
			return liveStatusInfo;
		}
		try
		{
			String str = ((String) response);
			// Logs the raw reply before parsing, so a malformed response can still be inspected.
			DebugLog.log(TAG, "StartLiveParser_response=" + str);
			JSONObject jsonObject = new JSONObject(str);
			if (jsonObject == null)
			{
				return liveStatusInfo;
			}
			JSONArray results = null;
			if (jsonObject.has("results"))
			{
				results = jsonObject.getJSONArray("results");
			}
			JSONObject result = null;
			JSONObject data = null;
			JSONObject liveInfoItem = null;
			if (results != null)
			{
				for (int i = 0; i < results.length(); i++)
				{
					result = (JSONObject) results.get(i);
					if (result != null)
					{
						break;
					}
				}
			}
			if (result.has("data"))
			{
				data = result.getJSONObject("data");
			}
			if (data == null)
			{
				return liveStatusInfo;
			}

			// The object is created as soon as data exists. A reply whose data lacks liveInfo, has
			// an empty liveInfo array, or has a first entry without status therefore still returns
			// a non-null object with status unset.
			liveStatusInfo = new LiveStatusInfo();
			JSONArray liveInfoArray;

			if (data.has("liveInfo"))
			{
				liveInfoArray = data.getJSONArray("liveInfo");
				if ((liveInfoArray != null) && (liveInfoArray.length() > 0))
				{
					// Only the first liveInfo entry is consulted.
					liveInfoItem = liveInfoArray.getJSONObject(0);
					if ((liveInfoItem != null) && (liveInfoItem.has("status")))
					{
						liveStatusInfo.status = liveInfoItem.getString("status");
					}
				}
			}
		}
		catch (Exception e)
		{
			String error = e.getMessage();
			DebugLog.logErr(TAG, error);
			liveStatusInfo = null;
		}
		return liveStatusInfo;
	}

	@Override
	public String getUrl()
	{
		return LiveConstants.getBaseUrlInPushSdk();
	}

}
