/*
 * Posts a command to the push SDK base URL and parses the JSON reply into a LiveInfo. Values are
 * read from results[0].data: id, pName, pDesc, picture and isReport come from data itself, while
 * nickName, userIcon and userId come from its nested user object. Any exception during parsing is
 * logged and yields null.
 */
package com.ixdeto.sdk.pushstream.manager.request;

import com.ixdeto.sdk.core.common.request.cmd.LetvCmdPostRequest;
import com.ixdeto.sdk.core.util.DebugLog;
import com.ixdeto.sdk.pushstream.manager.bean.LiveInfo;
import com.ixdeto.sdk.pushstream.manager.util.LiveConstants;
import com.ixdeto.sdk.pushstream.manager.util.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetLiveInfoRequest extends LetvCmdPostRequest
{

	@Override
	public Object parser(Object response)
	{
		LiveInfo liveInfo = null;
		if (response == null)
		{
			return liveInfo;
		}
		try
		{
			String string = (String) response;
			JSONObject jsonObject = new JSONObject(string);
			if (jsonObject == null)
			{
				return liveInfo;
			}
			JSONArray results = null;
			if (jsonObject.has("results"))
			{
				results = jsonObject.getJSONArray("results");
			}
			JSONObject result = null;
			JSONObject data = null;
			if (results != null)
			{
				// Keeps the first non-null element of results and ignores every later entry.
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
				return liveInfo;
			}
			// A data object that carries an error key counts as a failed lookup and yields null
			// rather than a LiveInfo.
			if (data.has("error"))
			{
				return liveInfo;
			}

			liveInfo = new LiveInfo();

			liveInfo.liveId = Utils.getString(data, "id");
			liveInfo.avatarName = Utils.getString(Utils.getJSONObject(data, "user"), "nickName");
			liveInfo.avatarUrl = Utils.getString(Utils.getJSONObject(data, "user"), "userIcon");
			liveInfo.liveDes = Utils.getString(data, "pDesc");
			liveInfo.liveTitle = Utils.getString(data, "pName");
			liveInfo.userId = Utils.getString(Utils.getJSONObject(data, "user"), "userId");
			liveInfo.isReport = Utils.getInt(data, "isReport");
			liveInfo.picture = Utils.getString(data, "picture");

		}
		catch (Exception e)
		{
			String error = e.getMessage();
			DebugLog.logErr(TAG, error);
			// Drops any partly built LiveInfo, so callers never receive an object whose field
			// copying was cut short.
			liveInfo = null;
		}
		return liveInfo;
	}

	@Override
	public String getUrl()
	{
		return LiveConstants.getBaseUrlInPushSdk();
	}

	private static final String TAG = "GetLiveInfoRequest";

}
