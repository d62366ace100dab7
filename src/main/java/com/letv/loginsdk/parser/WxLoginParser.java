/*
 * Copies access_token, expires_in, refresh_token, openid and scope from a token response into the
 * public fields of a WXLoginBean. Each value is kept as a string, expires_in included.
 */
package com.letv.loginsdk.parser;

import com.letv.loginsdk.bean.WXLoginBean;

import org.json.JSONException;
import org.json.JSONObject;

public class WxLoginParser extends LetvNormalParser<WXLoginBean> {

	@Override
	protected WXLoginBean parse(String str) throws JSONException {
		JSONObject json = new JSONObject(str);
		WXLoginBean result = new WXLoginBean();
		result.access_token_wx = getString(json, "access_token");
		result.expires_in_wx = getString(json, "expires_in");
		result.refresh_token_wx = getString(json, "refresh_token");
		result.openid_wx = getString(json, "openid");
		result.scope_wx = getString(json, "scope");
		return result;
	}
}
