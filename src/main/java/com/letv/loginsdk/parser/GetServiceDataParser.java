/*
 * Reads the long "stime" value from the top level of the raw JSON text into a GetServiceDataBean.
 * A missing or non-numeric value throws JSONException.
 */
package com.letv.loginsdk.parser;

import com.letv.loginsdk.bean.GetServiceDataBean;

import org.json.JSONException;
import org.json.JSONObject;

public class GetServiceDataParser extends LetvNormalParser<GetServiceDataBean> {

    @Override
    protected GetServiceDataBean parse(String data) throws JSONException {
		GetServiceDataBean bean = new GetServiceDataBean();
		JSONObject object = new JSONObject(data);
		bean.setStime(object.getLong("stime"));
		return bean;
    }

}
