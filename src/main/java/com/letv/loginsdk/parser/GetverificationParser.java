/*
 * Copies the "url" string of the given object into a GetverificationBean, throwing JSONException
 * when the key is absent.
 */
package com.letv.loginsdk.parser;

import com.letv.loginsdk.bean.GetverificationBean;

import org.json.JSONException;
import org.json.JSONObject;

public class GetverificationParser extends LetvMasterParser<GetverificationBean> {

	@Override
	protected GetverificationBean parse(JSONObject data) throws JSONException {
		GetverificationBean bean = new GetverificationBean();
		bean.setUrl(data.getString("url"));
		return bean;
	}
}
