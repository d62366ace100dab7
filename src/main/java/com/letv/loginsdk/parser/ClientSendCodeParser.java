/*
 * Reads errorCode, status and message from the top level of the raw JSON text into a
 * ClientSendCodeBean.
 */
package com.letv.loginsdk.parser;

import com.letv.loginsdk.bean.ClientSendCodeBean;

import org.json.JSONException;
import org.json.JSONObject;

public class ClientSendCodeParser extends LetvNormalParser<ClientSendCodeBean> {

    @Override
    protected ClientSendCodeBean parse(String data) throws JSONException {
        ClientSendCodeBean bean = new ClientSendCodeBean();
        JSONObject object = new JSONObject(data);
        // These are strict getters: a missing key throws JSONException instead of giving a
        // default.
        bean.setErrorCode(object.getInt("errorCode"));
        bean.setStatus(object.getString("status"));
        bean.setMessage(object.getString("message"));
        return bean;
    }

}
