/*
 * Builds an AgreementBean from a JSON response. It reads status, message and errorCode from the
 * top level and url from the nested "bean" object.
 */
package com.letv.loginsdk.parser;

import com.letv.loginsdk.bean.AgreementBean;

import org.json.JSONException;
import org.json.JSONObject;

public class AgreementParser extends LetvNormalParser<AgreementBean> {

    @Override
    protected AgreementBean parse(String data) throws JSONException {
        AgreementBean bean = new AgreementBean();
        JSONObject object = new JSONObject(data);

        bean.setStatus(getInt(object, "status"));
        bean.setMessage(getString(object, "message"));
        bean.setErrorCode(getInt(object, "errorCode"));
        // getJSONObject throws JSONException when "bean" is missing, unlike the lenient helpers
        // used for the other fields.
        bean.setUrl(getString(object.getJSONObject("bean"), "url"));
        return bean;
    }

}
