/*
 * Posts a close-live command to the push SDK base URL and discards the reply, since parser always
 * returns null.
 */
package com.ixdeto.sdk.pushstream.manager.request;

import com.ixdeto.sdk.core.common.request.cmd.LetvCmdPostRequest;
import com.ixdeto.sdk.pushstream.manager.util.LiveConstants;

public class CloseLiveRequest extends LetvCmdPostRequest
{

	@Override
	public Object parser(Object response)
	{
		return null;
	}

	@Override
	public String getUrl()
	{
		return LiveConstants.getBaseUrlInPushSdk();
	}

}
